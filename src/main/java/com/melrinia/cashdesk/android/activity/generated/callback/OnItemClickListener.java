/*
 * Bridges the app's item-click interface to a single-argument listener: onItemClick forwards only
 * the item's view model and drops the clicked view, so the listener cannot tell which view was
 * tapped.
 */
package com.melrinia.cashdesk.android.activity.generated.callback;

public final class OnItemClickListener implements com.melrinia.cashdesk.android.models.OnItemClickListener {
    @Override()
    public final void onItemClick(android.view.View view, com.melrinia.cashdesk.android.models.ItemViewModel viewModel) {
        listener._internalCallbackOnItemClick(viewModel);
    }
    public interface Listener {
        void _internalCallbackOnItemClick(com.melrinia.cashdesk.android.models.ItemViewModel callbackArg_0);
    }
    public final com.melrinia.cashdesk.android.activity.generated.callback.OnItemClickListener.Listener listener;
    public OnItemClickListener(OnItemClickListener.Listener listener) {
        this.listener = listener;
    }
}
