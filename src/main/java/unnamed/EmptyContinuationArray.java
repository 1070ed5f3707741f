/*
 * Shared zero-length Continuation array that callers can use when they need an empty one.
 */
package unnamed;

public final class EmptyContinuationArray {

    public static final Continuation<Unit>[] EMPTY_CONTINUATIONS = new Continuation[0];
}
