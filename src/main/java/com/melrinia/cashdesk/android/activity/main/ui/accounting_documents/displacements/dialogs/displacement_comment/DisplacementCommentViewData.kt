/*
 * Holds the editable displacement comment as an observable value that data binding redraws when
 * notified.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class DisplacementCommentViewData: BaseObservable() {
    @Bindable
    var comment: String = ""
}
