/*
 * Continuation extended with cancellation by a Throwable, completion with a value, and resume
 * calls that take a handler function alongside the value, one of which returns a Symbol.
 */
package unnamed;

public interface ResumableContinuation<T> extends Continuation<T> {

    boolean tryCancel(Throwable t);

    void completeWithValue(Object value);

    Symbol tryResumeWith(Function1 handler, Object value);

    void completeResumeWith(Function1 handler, Object value);
}
