/*
 * Continuation for ChainedInterceptor.textInputSession. On resume it stores the result, sets the
 * sign bit of label and re-enters that method on the captured interceptor with itself as the
 * continuation. It always returns COROUTINE_SUSPENDED, whatever the re-entered call returns.
 */
package unnamed;

@DebugMetadata(c = "androidx.compose.ui.platform.ChainedPlatformTextInputInterceptor", f = "PlatformTextInputModifierNode.kt", l = {229}, m = "textInputSession")
public final class TextInputSessionContinuation extends ContinuationImpl {
    public Object result;
    public final ChainedInterceptor this$0;
    public int label;

    public TextInputSessionContinuation(ChainedInterceptor interceptor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.textInputSession(null, null, this);
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
