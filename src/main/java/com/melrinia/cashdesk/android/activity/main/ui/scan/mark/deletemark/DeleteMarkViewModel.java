/*
 * Holds the dialog's message text and its result stream. The message is filled once in the
 * constructor from the saved-state "description" argument. Results are posted to mutableResult and
 * read by the dialog through result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.deletemark;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import common.MessageObservable;

import event.Event;

import org.jetbrains.annotations.NotNull;

public final class DeleteMarkViewModel extends ViewModel {

    @NotNull
    public final MessageObservable observable;
    @NotNull
    public final MutableLiveData<Event<Boolean>> mutableResult;
    @NotNull
    public final LiveData<Event<Boolean>> result;

    public DeleteMarkViewModel(@NotNull Context context, @NotNull SavedStateHandle state) {
        super();
        observable = new MessageObservable();
        mutableResult = new MutableLiveData<>();
        // result is the same object as mutableResult, only typed as read-only LiveData for
        // observers.
        result = mutableResult;
        // If "description" is absent, state.get returns null and the concatenation inserts the
        // text "null".
        observable.message = "Удалить \"" + state.get("description") + "\" из заказа?";
        // let the bound views pick up the new message
        observable.notifyPropertyChanged(30);
    }
}
