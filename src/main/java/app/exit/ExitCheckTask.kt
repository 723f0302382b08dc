/*
 * Decides what happens when the user leaves. If the close is confirmed or the shift is closed, it
 * may call checkShift first. It exits only when confirmation and printer readiness both hold, and
 * otherwise it posts true as the close-shift result.
 */
package app.exit

import base.Event

class ExitCheckTask(private val viewModel: ExitViewModel) {

    suspend fun run() {
        // Each flag is compared with true, so a null value counts as false.
        if (viewModel.closeConfirmed.get() == true || viewModel.shiftClosed.get() == true) {
            if (viewModel.shiftClosed.get() == true && viewModel.sessionOpen.get() == true) {
                viewModel.receiptsRepository.api.checkShift(viewModel.userContext.requiredToId())
            }
            if (viewModel.closeConfirmed.get() == true && viewModel.printerReady.get() == true) {
                viewModel.exitLiveData.postValue(Event(Any()))
            } else {
                viewModel.closeShiftResultLiveData.postValue(Event(true))
            }
        } else {
            viewModel.closeShiftResultLiveData.postValue(Event(true))
        }
    }

}
