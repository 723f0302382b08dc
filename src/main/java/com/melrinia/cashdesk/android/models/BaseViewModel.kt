/*
 * Shared view model state for screens: a loading flag, LiveData channels of one-shot Event values
 * for errors, info, typed errors and dialogs, and exit signals. reOpenInternalShift closes and
 * then reopens a receipt session in a coroutine and reports back through a latch. handleBackPress
 * needs two presses before it confirms exit. The companion offers a date picker and a toggle that
 * shows or hides content with an animated icon.
 */
package com.melrinia.cashdesk.android.models

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {


    val loading = ObservableBoolean(false)
    val errorMessage = MutableLiveData<Event<String>>()
    val infoMessage = MutableLiveData<Event<String>>()
    val errorData = MutableLiveData<Event<ErrorData>>()
    val dialogData = MutableLiveData<Event<DialogData>>()

    val exitConfirmed = MutableLiveData<Event<Any>>()
    val exitRequested = MutableLiveData<Event<Any>>()
    /**
     * Same object as exitRequested, so posting to either reaches observers of both.
     */
    val exitRequestedLive: MutableLiveData<Event<Any>> = exitRequested
    /**
     * Never reset here, so after the first warning every later back press confirms exit for the
     * life of this view model.
     */
    private var exitWarningShown = false


    /**
     * Runs in viewModelScope; the waiting caller is released through latch, which is counted down
     * once, only after both session calls and the cache update.
     */
    fun reOpenInternalShift(
        shiftDocument: ReportsViewModel.ShiftDocument,
        latch: CountDownLatch,
        printInternalShift: MutableLiveData<Event<ReportsViewModel.ShiftDocument>>,
        receiptSessionsRepository: ReceiptSessionsRepository,
        receiptCache: ReceiptContainerEntity?,
    ) {
        viewModelScope.launch {
            // The session returned by closeSession replaces receiptSessionEntity; error text from
            // either session call is posted to errorMessage as an event.
            shiftDocument.receiptSessionEntity = receiptSessionsRepository.closeSession {
                errorMessage.postValue(Event(it))
            }
            // The same ShiftDocument object is posted both times; postValue delivers later on the
            // main thread, so an observer sees the document's fields as they are at delivery.
            if (shiftDocument.print) {
                printInternalShift.postValue(Event(shiftDocument))
            }
            shiftDocument.receiptSessionEntity = receiptSessionsRepository.openSession(null) {
                errorMessage.postValue(Event(it))
            }
            if (shiftDocument.print) {
                printInternalShift.postValue(Event(shiftDocument))
            }

            // If openSession yields no session, receiptCache is left as it was.
            shiftDocument.receiptSessionEntity?.let { receiptCache?.internalSession = it.internalSession }
            latch.countDown()
        }
    }

    /**
     * Show a warning before exit app.
     */
    fun handleBackPress(context: ViewComponentManager.FragmentContextWrapper) {
        // The first press only shows the warning; any later press posts exitConfirmed.
        if (!exitWarningShown) {
            exitWarningShown = true
            infoMessage.postValue(Event(context.getString(R.string.exit_warning)))
        } else {
            exitConfirmed.postValue(Event(Any()))
        }
    }

    companion object {
        fun showDatePicker(
            context: Context,
            date: (Long) -> Unit,
        ) {
            // The dialog opens on today's date.
            val calendar = Calendar.getInstance()

            // The picked day goes to the caller as the time of its start, in milliseconds.
            val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                // The month is zero-based as Calendar expects and is passed through unchanged; the
                // time of day stays the current one until it is rolled back.
                picked.set(year, month, dayOfMonth)
                date(DateUtils.rollTimeToTheBeginningOfTheDay(picked).timeInMillis)
            }

            val dialog = DatePickerDialog(
                context,
                listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            dialog.datePicker.maxDate = DateUtils.getEndOfTheDay()
            dialog.show()
        }

        fun toggleContent(
            context: Context,
            imageSwitcher: ImageSwitcher,
            content: View,
        ) {
            val animationDown =
                AnimationUtils.loadAnimation(context, R.anim.rotate_center_down)
            val animationUp =
                AnimationUtils.loadAnimation(context, R.anim.rotate_center_up)
            // The first toggle, with no animation set yet, or a switch away from child 0 rotates
            // down; any other switch rotates up. With two children, showNext goes 0 to 1 with the
            // down animation and wraps 1 to 0 with the up one.
            if (imageSwitcher.inAnimation == null || imageSwitcher.displayedChild == 0) {
                imageSwitcher.inAnimation = animationDown
            } else {
                imageSwitcher.inAnimation = animationUp
            }
            imageSwitcher.showNext()
            // Only GONE becomes VISIBLE; VISIBLE or INVISIBLE content becomes GONE.
            if (content.visibility == View.GONE) {
                content.visibility = View.VISIBLE
            } else {
                content.visibility = View.GONE
            }
        }
    }
}
