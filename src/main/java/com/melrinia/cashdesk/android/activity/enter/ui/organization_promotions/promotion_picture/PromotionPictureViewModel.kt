/*
 * Sends one promotion update through the repository and reports the result to the screen through
 * the inherited message and loading state. On success it posts an info message and hides the
 * promotion view. On failure it posts an error message and leaves visibility unchanged.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OrganizationPromotionsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PromotionPictureViewModel @Inject constructor(
    @ApplicationContext val appContext: Context,
    val promotionsRepository: OrganizationPromotionsRepository
) : BaseViewModel() {

    val viewData = PromotionPictureViewData()

    fun updateOrganizationPromotion(promotionId: Long) {
        viewModelScope.launch {
            loading.set(true)
            promotionsRepository.updateOrganizationPromotion(
                promotionId,
                {
                    // Успешно
                    infoMessage.postValue(Event(appContext.getString(R.string.organization_promotion_request_success)))
                    // The promotion is hidden only on success.
                    viewData.isVisible = false
                },
                {
                    // Ошибка
                    errorMessage.postValue(Event(appContext.getString(R.string.organization_promotion_request_failed)))
                })
            // This runs once updateOrganizationPromotion returns inside the coroutine, so it
            // follows the callbacks only if the repository calls them before returning.
            loading.set(false)
        }
    }
}
