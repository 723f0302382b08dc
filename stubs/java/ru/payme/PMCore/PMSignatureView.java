// Stand-in for ru.payme.PMCore.PMSignatureView of the PayMe SoftPOS SDK, which no registry
// serves: the view a customer signs on.
package ru.payme.PMCore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PMSignatureView extends View {

    public PMSignatureView(Context context) {
        super(context);
    }

    public PMSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
