/*
 * Resumes CalretecRepository.onRelatedGoodsSelected. The related-goods results, receipt container,
 * error LiveData, finish callbacks, an iterator and a quantity are kept in these fields.
 * invokeSuspend re-enters the method with this object.
 */
package com.melrinia.cashdesk.android.repository

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.math.BigDecimal
import java.util.Iterator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the local state of onRelatedGoodsSelected between suspensions.
internal class CalretecRepositoryOnRelatedGoodsSelected1(private val repository: CalretecRepository, completion: Continuation<Any?>?
) : ContinuationImpl(completion)
{
    var savedRepository: CalretecRepository? = null
    
    var relatedGoods: CalretecRepository.RelatedGoodsResultWrapper? = null
    
    var receiptContainer: ReceiptContainerEntity? = null
    
    var errorLiveData: MutableLiveData<*>? = null
    
    var rootFinished: Function1<*, *>? = null
    
    var currentFinished: Function0<*>? = null
    
    var iterator: Iterator<*>? = null
    
    var quantity: BigDecimal? = null
    
    var result: Any? = null
    
    var label: Int = 0
    
    override fun invokeSuspend(result: Any?): Any?
    {
        this.result = result
        // Sets the sign bit but keeps the step: a label of 1 becomes -2147483647.
        this.label = this.label or Integer.MIN_VALUE
        // Passes six nulls and then this object, so only the continuation carries the saved state
        // back in.
        return repository.onRelatedGoodsSelected(null, null, null, null, null, null, this)
    }

}
