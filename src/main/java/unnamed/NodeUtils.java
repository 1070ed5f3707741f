/*
 * Invalidates the layer of a node's coordinator, but only while the node is attached; detached
 * nodes are left untouched.
 */
package unnamed;

public final class NodeUtils {

    public static final void requestUpdateIfAttached(AttachableNode node) {
        if (node.getNode().isAttached()) {
            NodeCoordinators.requireCoordinator(node, 1).invalidateLayer();
        }
    }
}
