package installment

/**
 * States of the installment payment screen; InstallmentViewModel.updateState lays out each one.
 */
sealed class InstallmentState {
    object Checking : InstallmentState()
    object CancelConfirmation : InstallmentState()
    object Cancelled : InstallmentState()
    object Paid : InstallmentState()
    object Rejected : InstallmentState()
    object Expired : InstallmentState()
    object Empty : InstallmentState()
}
