/*
 * Modifier node that returns itself as parent data, ignoring density and the incoming data; its
 * focus fields are plain mutable state.
 */
package unnamed;

public final class KeyInputModifierNode extends androidx.compose.ui.d.c implements ParentDataNode {

    public boolean isFocused;
    public FocusState focusState;

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        return this;
    }
}
