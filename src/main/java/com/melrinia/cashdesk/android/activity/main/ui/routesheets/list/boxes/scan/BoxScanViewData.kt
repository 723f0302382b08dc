/*
 * Empty bindable observable that the box-scan screen binds to; it holds no fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan

import androidx.databinding.BaseObservable

class BoxScanViewData : BaseObservable()
