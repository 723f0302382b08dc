/*
 * Abstract binding for a layout whose only referenced view is a WebView; subclasses supply
 * bindViews.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEdoWebViewBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final WebView webView;

    public FragmentEdoWebViewBinding(Object bindingComponent, View root, WebView webView1) {
        // Zero observer slots: nothing in this layout registers for change callbacks.
        super(bindingComponent, root, 0);
        this.webView = webView1;
    }

    /**
     * Implementations decide what binding the WebView needs; the subclass in this package leaves
     * it empty.
     */
    public abstract void bindViews();

}
