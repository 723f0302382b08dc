/*
 * Resumes CalretecRepository.onModifiersSelected after it suspends. That method's locals live in
 * these fields, such as the receipt container, an iterator with its current element, and a
 * quantity. Once resumed, invokeSuspend calls the method again with this object.
 */
package com.melrinia.cashdesk.android.repository

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.math.BigDecimal
import java.util.Iterator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the local state of onModifiersSelected between suspensions.
internal class CalretecRepositoryOnModifiersSelected1(private val repository: CalretecRepository, completion: Continuation<Any?>?
) : ContinuationImpl(completion)
{
    var savedRepository: CalretecRepository? = null
    
    var modifiers: CalretecRepository.ModifiersResultWrapper? = null
    
    var receiptContainer: ReceiptContainerEntity? = null
    
    var receiptType: ReceiptType? = null
    
    var errorLiveData: MutableLiveData<*>? = null
    
    var rootFinished: Function1<*, *>? = null
    
    var currentFinished: Function0<*>? = null
    
    var currentElement: Any? = null
    
    var iterator: Iterator<*>? = null
    
    var quantity: BigDecimal? = null
    
    var nomenclature: NomenclatureEntity? = null
    
    var receiptItemParentId: Long = 0
    
    var result: Any? = null
    
    var label: Int = 0
    
    override fun invokeSuspend(result: Any?): Any?
    {
        this.result = result
        // Sets only the sign bit, so the resume step survives: a label of 2 becomes -2147483646,
        // and clearing that bit gives 2 back.
        this.label = this.label or Integer.MIN_VALUE
        // All arguments but the continuation are null, so the saved state goes back in only
        // through this object's fields.
        return repository.onModifiersSelected(null, null, null, null, null, null, this)
    }

}
