/*
 * Loads notifications on creation and publishes them as items. enter marks one notification read
 * and opens its detail screen. readAllNotifications marks every unread notification read and
 * republishes the list. Both changes post an empty event to events, and a ServerException during
 * loading goes to errorMessage.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.enter.ui.login.userContextId
import com.melrinia.cashdesk.android.activity.main.ui.notifications.NotificationsItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.NotificationRepository
import com.melrinia.cashdesk.android.repository.ReadNotificationsRepository
import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NotificationsListViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val userContext: UserContext,
    val readNotificationsRepository: ReadNotificationsRepository,
    val notificationRepository: NotificationRepository
): BaseViewModel() {

    val itemsLiveData = MutableLiveData<List<ItemViewModel>>(emptyList())
    val eventsLiveData = MutableLiveData<Event<Any>>()

    val items: LiveData<List<ItemViewModel>>
        get() = itemsLiveData

    val events: LiveData<Event<Any>>
        get() = eventsLiveData

    /**
     * This is the same list object that gets posted to itemsLiveData, and it is reused across
     * rebuilds.
     */
    val itemList = ArrayList<ItemViewModel>()

    /**
     * Stays null until the initial load succeeds; while it is null or empty, readAllNotifications
     * does nothing.
     */
    var notifications: List<Notification>? = null

    init {
        viewModelScope.launch {
            try {
                notifications = notificationRepository.loadNotificationsList()
                // Each Notification becomes one NotificationsItemModel, in the repository's order.
                itemList.addAll(notifications!!.map { NotificationsItemModel(it) })
                itemsLiveData.postValue(itemList)
            } catch (e: ServerException) {
                // Only a ServerException from loading is caught here; its message becomes a
                // one-shot error event.
                errorMessage.postValue(Event(e.message!!))
            }
        }
    }

    fun enter(view: View, item: ItemViewModel) {
        // Precondition: item must be a NotificationsItemModel, otherwise the cast throws.
        val notification = (item as NotificationsItemModel).notification
        viewModelScope.launch {
            // Already-read notifications skip the server call and the event.
            if (!notification.isRead) {
                val id = notification.id!!.toInt()
                val headers = userContextId(userContext)
                readNotificationsRepository.putNotification(id, headers)
                notification.isRead = true
                eventsLiveData.postValue(Event(Any()))
            }
        }
        // Navigation runs right away, without waiting for the coroutine above.
        view.findNavController().navigate(
            NotificationsListFragmentDirections.actionNotificationsListFragmentToNotificationWebViewFragment(notification)
        )
    }

    fun readAllNotifications() {
        viewModelScope.launch {
            if (notifications.isNullOrEmpty()) return@launch

            // Unread notifications are sent to the server one at a time, in list order, before the
            // list is rebuilt.
            notifications!!
                .filter { !it.isRead }
                .forEach {
                    val id = it.id!!.toInt()
                    val headers = userContextId(userContext)
                    readNotificationsRepository.putNotification(id, headers)
                    it.isRead = true
                }

            try {
                // The rebuild makes fresh item models from the same notifications, which are now
                // flagged read.
                itemList.clear()
                itemList.addAll(notifications!!.map { NotificationsItemModel(it) })
                itemsLiveData.postValue(itemList)
                eventsLiveData.postValue(Event(Any()))
            } catch (e: ServerException) {
                errorMessage.postValue(Event(e.message!!))
            }
        }
    }
}
