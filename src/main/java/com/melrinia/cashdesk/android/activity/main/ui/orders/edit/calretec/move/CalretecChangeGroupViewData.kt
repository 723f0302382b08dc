/*
 * Holds the view state for choosing a group: a selection flag, the chosen group name, and the
 * names on offer.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move

import android.content.Context
import androidx.databinding.BaseObservable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CalretecChangeGroupViewData @Inject constructor(
    @ApplicationContext context: Context
) : BaseObservable() {

    var selected = false

    var groupName: String? = null

    /**
     * Starts empty rather than null.
     */
    var groupNames: List<String> = mutableListOf()
}
