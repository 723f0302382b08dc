/*
 * Holds observable display state for the remainder screen's bindings. By default the count is 0
 * and the texts are empty. All three icons start as the same filter drawable, and both visibility
 * flags start as GONE, so those views are hidden until the values are changed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R

class RemainderViewData : BaseObservable() {
    @Bindable
    var count: Int = 0;
    @Bindable
    var text : String = "";
    @Bindable
    var iconRes: Int = R.drawable.ic_filter_list_stb;
    @Bindable
    var filterIconRes : Int = R.drawable.ic_filter_list_stb;
    @Bindable
    var visibility : Int = View.GONE;
    @Bindable
    var actionIconRes : Int = R.drawable.ic_filter_list_stb;
    @Bindable
    var secondaryVisibility : Int = View.GONE;
    @Bindable
    var hint : String = "";
    @Bindable
    var label : String = "";
}
