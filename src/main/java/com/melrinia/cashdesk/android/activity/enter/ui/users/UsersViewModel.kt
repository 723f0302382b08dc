/*
 * Loads stored users from the profile repository into list items and routes taps on them to
 * navigation. Creation starts the first load, and refreshUsers repeats it, rebuilding the whole
 * list and posting it to both LiveData streams. Each item's delete callback opens the delete
 * dialog for that user's id. Selecting a user rewrites the shared UserContext and then navigates
 * to PIN entry or to a sync dialog. Every navigation uses the NavController found from the view
 * that was tapped.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.users

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.SelectUserGraphDirections
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UsersViewModel @Inject constructor(
    private val userContext: UserContext,
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    /**
     * users and userItems always receive the same list, so observers of either see identical
     * contents.
     */
    private val mutableUsers = MutableLiveData<List<ItemViewModel>>(emptyList())
    val users: LiveData<List<ItemViewModel>> = mutableUsers
    val mutableUserItems = MutableLiveData<List<ItemViewModel>>(emptyList())
    val userItems: LiveData<List<ItemViewModel>> = mutableUserItems

    val selectUsersViewData = SelectUsersViewData()

    init {
        refreshUsers()
    }

    /**
     * Loads the saved users again (also after one was deleted).
     */
    fun refreshUsers() {
        // The load runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            val resultList = ArrayList<ItemViewModel>()
            val userEntities = profileRepository.loadUsers("70000000000")
            resultList.addAll(
                userEntities.map { user ->
                    UserItemModel(user) { wrapper ->
                        navigateToDeleteUserDialog(wrapper.view, wrapper.userItemModel)
                    }
                }
            )
            // postValue is accepted from any thread and delivers on the main thread; the same list
            // instance goes to both streams.
            mutableUsers.postValue(resultList)
            mutableUserItems.postValue(resultList)
        }
    }

    fun navigateToLogin(view: View) {
        view.findNavController()
            .navigate(SelectUserGraphDirections.actionGlobalLoginFragment(true))
    }

    fun navigateToDeleteUserDialog(view: View, user: ItemViewModel) {
        // The cast throws ClassCastException for any item that is not a UserItemModel.
        val userItemModel = user as UserItemModel
        view.findNavController()
            .navigate(
                UsersFragmentDirections.toDeleteUserDialog(userItemModel.user.id)
            )
    }

    fun selectUser(view: View, user: ItemViewModel) {
        val userItemModel = (user as UserItemModel)
        with(userContext) {
            // The context is cleared before the new id and login are written, so nothing set for
            // an earlier user is kept alongside them.
            clear()
            userId = userItemModel.user.id
            login = userItemModel.user.login
            // A null pin sends the user to the sync dialog; otherwise the stored pin is passed as
            // an argument to the PIN screen.
            when (val pin = userItemModel.user.pin) {
                null -> view.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.to_syncUserDialog))
                else ->
                    view.findNavController()
                        .navigate(SelectUserGraphDirections.actionGlobalPinFragment(pin))
            }
        }
    }
}
