/*
 * Holds small coroutine and layout-node helpers plus a shared NO_OWNER symbol. addSuppressed
 * attaches an exception to another through PlatformSupport and skips the case where both are the
 * same object. findRootNode walks up parent links from a coordinator's node, then returns the
 * coordinator reached from the last node in the walk.
 */
package unnamed;

public final class CoroutineUtils {

    public static final Symbol NO_OWNER_MARKER = new Symbol("NO_OWNER");

    public static void addSuppressed(Throwable self, Throwable exception) {
        self.getClass();
        exception.getClass();
        // Throwable.addSuppressed rejects adding an exception to itself with
        // IllegalArgumentException, so the same-object case is skipped; the getClass() calls above
        // throw on a null argument.
        if (self != exception) {
            PlatformSupport.instance.addSuppressed(self, exception);
        }
    }

    // Climbs the parents while they have an "l" node, then returns the coordinator of the node reached.
    public static final androidx.compose.ui.node.m findRootNode(androidx.compose.ui.node.m coordinator) {
        androidx.compose.ui.node.e node = coordinator.u.u;
        while (true) {
            androidx.compose.ui.node.e parent = node.x();
            if ((parent != null ? parent.l : null) == null) {
                break;
            }
            androidx.compose.ui.node.e sameParent = node.x();
            androidx.compose.ui.node.e parentTarget = sameParent != null ? sameParent.l : null;
            // The loop breaks first when x() returns null or its l is null, so these getClass()
            // null checks only fail if x() returns different values between calls.
            parentTarget.getClass();
            androidx.compose.ui.node.e nextParent = node.x();
            nextParent.getClass();
            node = nextParent.l;
            node.getClass();
        }
        androidx.compose.ui.node.m rootCoordinator = node.H.c.p1();
        rootCoordinator.getClass();
        return rootCoordinator;
    }
}
