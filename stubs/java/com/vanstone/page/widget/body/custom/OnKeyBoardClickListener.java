// Stand-in for the Vanstone POS SDK listener com.vanstone.page.widget.body.custom.OnKeyBoardClickListener,
// which no registry serves.
package com.vanstone.page.widget.body.custom;

import android.view.View;

public interface OnKeyBoardClickListener {

    void onKeyClick(int keyCode);

    void onKeyBoardClick(View v, String msg);

    void onEnter(String text);

    void onCancel();
}
