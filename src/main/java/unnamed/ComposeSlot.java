/*
 * Provides a saveable state holder to composable content under the saveable-state registry
 * composition local, and finds the interval covering an index in a vector sorted by start index.
 * ProvideContent reads the current registry, remembers a saveable holder keyed on it, and then
 * composes the content with that holder provided in the registry's place. The begin and end
 * callbacks do nothing.
 */
package unnamed;

public class ComposeSlot implements ComposeCallbacks {

    public static final void ProvideContent(ContentLambda content, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(674185128);
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports it is skipping; any other combination recomposes.
        if ((changed & 3) != 2 || !composerImpl.getSkipping()) {
            Object[] inputs = new Object[1];
            CompositionLocal registryLocal = RegistryLocals.LOCAL_REGISTRY;
            SaveableStateRegistry registry = (SaveableStateRegistry) composerImpl.consume(registryLocal);
            inputs[0] = registry;
            RegistryLambda restoreLambda = new RegistryLambda(registry, (byte) 1);
            Saver defaultSaver = Savers.DEFAULT;
            Saver saver = new Saver((SaveFunction) StateHolderSavers.SAVE, restoreLambda);
            boolean registryChanged = composerImpl.changed(registry);
            Object remembered = composerImpl.rememberedValue();
            // The factory is rebuilt whenever the registry changed or nothing was remembered yet,
            // so the holder is never created against a stale registry.
            if (registryChanged || remembered == Composer.Companion.Empty) {
                remembered = new StateHolderFactory(registry, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            // The registry is the sole entry in inputs, and the saver pairs the shared save
            // function with a restore lambda bound to the same registry.
            StateHolder state = (StateHolder) RememberSaveable.rememberSaveable(inputs, saver, (Function0) remembered, composerImpl, 0, 4);
            // The holder is provided under the same local the registry was read from, so code
            // inside content sees the holder and not the outer registry.
            CompositionLocals.provide(registryLocal.provides(state), ComposableLambdas.composableLambda(1863926504, new ProvideContentLambda(state, content), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures content and changed, so a later recomposition reruns this
            // method with the same arguments.
            scope.updateBlock = new RestartLambda(content, changed);
        }
    }

    @Override
    public void begin() {
    }

    @Override
    public void end() {
    }

    // Binary search for the interval whose start index is the closest one not above the given index
    public static final int binarySearchIndex(int index, ObjectVector intervals) {
        // Example with starts 0, 5, 10 and index 7: mid is 1, start 5 is below 7, low becomes 2,
        // and 7 is below 10, so 1 is returned. An empty vector skips the loop and returns 0.
        int high = intervals.size - 1;
        int low = 0;
        while (low < high) {
            int mid = ((high - low) / 2) + low;
            Object[] content = intervals.content;
            int start = ((Interval) content[mid]).startIndex;
            if (start == index) {
                return mid;
            }
            if (start < index) {
                low = mid + 1;
                if (index < ((Interval) content[low]).startIndex) {
                    return mid;
                }
            } else {
                high = mid - 1;
            }
        }
        return low;
    }
}
