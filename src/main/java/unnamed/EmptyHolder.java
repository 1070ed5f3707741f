/*
 * Holds one shared Pool constructed with a size argument of zero.
 */
package unnamed;

public final class EmptyHolder {
    public static final Pool EMPTY_POOL = new Pool(0);
}
