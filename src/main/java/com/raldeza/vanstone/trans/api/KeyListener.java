/*
 * Implements the on-screen keyboard click listener with four empty handlers, so key codes, a
 * clicked view with its message, entered text and cancel are all received and ignored. It is a
 * plain local listener, not a Binder stub like most classes in this package.
 */
package com.raldeza.vanstone.trans.api;

import android.view.View;

import com.vanstone.page.widget.body.custom.OnKeyBoardClickListener;

public class KeyListener implements OnKeyBoardClickListener {
    @Override // com.vanstone.page.widget.body.custom.OnKeyBoardClickListener
    public final void onKeyClick(int keyCode) {
    }

    @Override // com.vanstone.page.widget.body.custom.OnKeyBoardClickListener
    public final void onKeyBoardClick(View v, String msg) {
    }

    @Override // com.vanstone.page.widget.body.custom.OnKeyBoardClickListener
    public final void onEnter(String text) {
    }

    @Override // com.vanstone.page.widget.body.custom.OnKeyBoardClickListener
    public final void onCancel() {
    }
}
