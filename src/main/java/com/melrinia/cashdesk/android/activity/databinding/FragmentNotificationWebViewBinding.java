package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Has no variables to observe, so 0 slots are passed to super.
 */
public abstract class FragmentNotificationWebViewBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;
    public FragmentNotificationWebViewBinding(Object _bindingComponent, View _root, WebView webView) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }
    public abstract void onBind();

    public static final int NO_INDEX = 0;
}
