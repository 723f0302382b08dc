/*
 * Bindable per-row state; isExpanded starts false, so each box row begins collapsed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.model

import androidx.databinding.BaseObservable

class BoxModelViewData : BaseObservable() {

	var isExpanded: Boolean = false

}
