/*
 * Adapts a listener with one no-argument method to Kotlin's Function0 interface; invoke calls that
 * method on the listener given at construction and then returns null.
 */
package com.melrinia.cashdesk.android.activity.generated.callback;

public final class Function0 implements kotlin.jvm.functions.Function0 {
    public interface Listener {
        void _internalCallbackInvoke();
    }
    public final com.melrinia.cashdesk.android.activity.generated.callback.Function0.Listener listener;
    public Function0(Function0.Listener listener) {
        this.listener = listener;
    }
    @java.lang.Override()
    public final java.lang.Object invoke() {
        listener._internalCallbackInvoke();
        return null;
    }
}
