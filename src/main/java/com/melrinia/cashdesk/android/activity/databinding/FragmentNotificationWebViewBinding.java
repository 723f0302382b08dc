/*
 * Abstract binding for the notification web view layout, which exposes a single WebView and
 * observes nothing. The static inflate and bind methods return it typed: the overloads without a
 * component fill in DataBindingUtil's default component and delegate to the overloads that take
 * one, which go through ViewDataBinding with R.layout.fragment_notification_web_view.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotificationWebViewBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;
    public FragmentNotificationWebViewBinding(Object _bindingComponent, View _root, WebView webView) {
        // 0 observation slots: the layout has no observable values to watch.
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }
    public abstract void onBind();

    public static final int NO_INDEX = 0;

    @NonNull
    public static FragmentNotificationWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationWebViewBinding>inflateInternal(inflater, R.layout.fragment_notification_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNotificationWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationWebViewBinding>inflateInternal(inflater, R.layout.fragment_notification_web_view, null, false, component);
    }

    /**
     * The view must be the root of a fragment_notification_web_view layout; the result is cast to
     * this type.
     */
    public static FragmentNotificationWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNotificationWebViewBinding)bind(component, view, R.layout.fragment_notification_web_view);
    }
}
