package installment

import android.graphics.drawable.Drawable

/**
 * Fields of the installment payment screen. InstallmentViewModel.updateState overwrites only the
 * fields a state sets, so the others keep the values of the previous state.
 */
class InstallmentViewState {
    var contentVisible = false
    var icon: Drawable? = null
    var spinner = false
    var title: String? = null
    var titleVisible = false
    var description: String? = null
    var note: String? = null
    var noteVisible = false
    var primaryButton: String? = null
    var primaryVisible = false
    var primaryWeight = 0f
    var secondaryButton: String? = null
    var secondaryVisible = false
    var secondaryWeight = 0f
}
