/*
 * Continuation for awaitLongPressOrCancellation that keeps the pointer change, scope, result and
 * label between suspensions. On resume it stores the result, sets the sign bit of label and calls
 * the function again with itself as the continuation.
 */
package unnamed;

@DebugMetadata(c = "androidx.compose.foundation.gestures.DragGestureDetectorKt", f = "DragGestureDetector.kt", l = {898}, m = "awaitLongPressOrCancellation-rnUCldI")
public final class LongPressAwaitContinuation extends ContinuationImpl {
    public PointerInputChange pointer;
    public Object result;
    public PointerInputScope scope;
    public int label;

    public LongPressAwaitContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DragGestureDetectorKt.awaitLongPressOrCancellation(null, 0L, this);
    }
}
