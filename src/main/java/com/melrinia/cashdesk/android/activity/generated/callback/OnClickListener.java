/*
 * Adapts an Android click listener to a callback that also receives a fixed view id: onClick
 * passes the id stored at construction together with the clicked view, so one listener type can
 * serve many views told apart by id.
 */
package com.melrinia.cashdesk.android.activity.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    @Override()
    public final void onClick(android.view.View v) {
        listener._internalCallbackOnClick(viewId, v);
    }
    public interface Listener {
        void _internalCallbackOnClick(int viewId, android.view.View callbackArg_0);
    }
    public final com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener.Listener listener;
    public final int viewId;
    public OnClickListener(OnClickListener.Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }
}
