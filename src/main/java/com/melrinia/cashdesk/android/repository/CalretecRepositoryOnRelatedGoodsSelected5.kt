/*
 * Adapts a MutableLiveData into a String-to-Unit callback, so it can be passed wherever such a
 * handler is expected.
 */
package com.melrinia.cashdesk.android.repository

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.models.Event

/**
 * Передаёт сообщение в LiveData в виде события
 */
private class CalretecRepositoryOnRelatedGoodsSelected5(
  private val errorMessage: MutableLiveData<Event<String>>
) : Function1<String, Unit> {
  override fun invoke(message: String) {
    // postValue may be called from any thread; observers get the value later on the main thread,
    // and quick successive posts may collapse into the last one.
    this.errorMessage.postValue(Event(message))
  }
}
