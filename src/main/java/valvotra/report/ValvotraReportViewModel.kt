package valvotra.report

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import common.BaseViewModel
import common.Event
import repository.PodeliRepository

/**
 * Holds the printable report; both report functions post their result into mutableDocument.
 */
class ValvotraReportViewModel(
    val valvotraRepository: PodeliRepository,
    val context: Context,
) : BaseViewModel() {

    val mutableDocument = MutableLiveData<Event<PrintDocument>>()
    val document: MutableLiveData<Event<PrintDocument>> = mutableDocument

}
