/*
 * Modifier node that holds a replaceable PrefetchState and exposes a fixed string as its traverse
 * key.
 */
package unnamed;

public final class TraversablePrefetchNode extends androidx.compose.ui.d.c implements Traversable {

    public final String traverseKey;

    public PrefetchState prefetchState;

    @Override
    public final Object getTraverseKey() {
        return this.traverseKey;
    }

    public TraversablePrefetchNode(PrefetchState prefetchState) {
        this.prefetchState = prefetchState;
        // Every instance gets the same key, so a search by this key matches any
        // TraversablePrefetchNode.
        this.traverseKey = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
