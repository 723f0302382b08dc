/*
 * Deletes each selected calretec entry through the nomenclature repository, with the view model's
 * deleting flag raised while the loop runs. Each delete is given two callbacks: on success the
 * list is reloaded, and on failure the message is posted to the view model's errorMessage.
 */
package app.calretec.search

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import extensions.postError

class DeleteCalretecJob(
    private val viewModel: CalretecViewModel
) {

    suspend operator fun invoke() {
        viewModel.progressState.setDeleting(true)
        // Each selected entry is fetched again by its nomenclatureId; an entry the
        // repository no longer has is skipped, and the remaining deletes still run.
        viewModel.selectedCalretec.forEach { (key, value) ->
            viewModel.nomenclatureRepository.getNomenclature(value.nomenclatureId, false)?.let { nomenclature ->
                viewModel.nomenclatureRepository.deleteNomenclature(
                    nomenclature,
                    DeleteSuccessCallback(viewModel),
                    DeleteErrorCallback(viewModel)
                )
            }
        }
        viewModel.progressState.setDeleting(false)
    }

    private class DeleteSuccessCallback(
        private val viewModel: CalretecViewModel
    ) : (Boolean) -> Unit {
        /**
         * The deleted flag is not read. Every success reloads the list, so deleting three entries
         * can trigger three reloads.
         */
        override fun invoke(deleted: Boolean) {
            viewModel.reloadCalretec()
        }
    }

    private class DeleteErrorCallback(
        private val viewModel: CalretecViewModel
    ) : (String) -> Unit {
        override fun invoke(error: String) {
            postError(error, viewModel.errorMessage)
        }
    }
}
