/*
 * Composable function that emits one layout node measured with a top-arranged, start-aligned
 * policy, then runs the wrapped content inside it with a column scope. The composer's density, the
 * compound key hash and a modifier taken from the composer are written to the node before the
 * content runs. The node calls follow a fixed order: startReusableNode, then createNode or
 * useNode, then the setters, the content and endNode.
 */
package unnamed;

public final class ComposableLambda extends Lambda implements Function2 {

    public final ComposableFunction content;

    public ComposableLambda(ComposableFunction composableFunction) {
        super(2);
        this.content = composableFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer lights = (Composer) obj;
        // The body runs unless the low two bits of the changed int are 2 and the composer reports
        // skipping. For example, 6 (binary 110) while skipping jumps to skipToGroupEnd, while 3
        // always recomposes.
        if ((((Number) obj2).intValue() & 3) != 2 || !lights.getSkipping()) {
            VerticalAlignment.Value alignment = AlignmentHolder.Defaults.START;
            AlignmentMeasurePolicy verticalAlignMeasurePolicy = BoxKt.measurePolicy(Arrangement.TOP, alignment, lights, 0);
            int q = lights.getCompoundKeyHash();
            Density density = lights.getDensity();
            androidx.compose.ui.d then = androidx.compose.ui.c.c(lights, androidx.compose.ui.d.a.a);
            LayoutNodeFactory.COMPANION.getClass();
            androidx.compose.ui.node.e.a background = LayoutNodeFactory.Companion.CONSTRUCTOR;
            // A missing applier is reported through invalidApplier; the throw null is only reached
            // if that call returns.
            if (lights.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            lights.startReusableNode();
            // A fresh node is created while inserting; otherwise the existing node at this
            // position is reused, so the setters below update it in place.
            if (lights.getInserting()) {
                lights.createNode(background);
            } else {
                lights.useNode();
            }
            ComposerSetter.set(lights, LayoutNodeFactory.Companion.SET_MEASURE_POLICY, verticalAlignMeasurePolicy);
            ComposerSetter.set(lights, LayoutNodeFactory.Companion.SET_DENSITY, density);
            LayoutNodeFactory.Companion.SetCompositeKeyHash setCompositeKeyHash = LayoutNodeFactory.Companion.SET_COMPOSITE_KEY_HASH;
            // The key hash is pushed only when inserting or when the remembered value differs from
            // it, which avoids redundant writes on recomposition.
            if (lights.getInserting() || !ObjectEquality.equal(lights.rememberedValue(), Integer.valueOf(q))) {
                CompositeKeyHashUpdater.update(q, lights, q, setCompositeKeyHash);
            }
            ComposerSetter.set(lights, LayoutNodeFactory.Companion.SET_MODIFIER, then);
            // Content is invoked with the column scope and a fixed changed value of 6 before
            // endNode closes the node opened above.
            this.content.invoke(ColumnScopeHolder.INSTANCE, lights, 6);
            lights.endNode();
        } else {
            lights.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
