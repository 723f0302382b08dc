/*
 * Resumes CalretecRepository.onNomenclatureSelected after a suspension. The fields hold that
 * method's inputs: the nomenclature, receipt type, container and quantity, its many UI callbacks
 * and its LiveData targets. They also hold working lists of items, extensions, parent goods and
 * results. invokeSuspend flags the label and re-enters the method with this object.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the local state of onNomenclatureSelected between suspensions.
internal class CalretecRepositoryOnNomenclatureSelected1(private val repository: CalretecRepository, completion: Continuation<Any?>?
) : ContinuationImpl(completion)
{
    var receiver: Any? = null
    
    var nomenclature: NomenclatureEntity? = null
    
    var receiptType: ReceiptType? = null
    
    var receiptContainer: ReceiptContainerEntity? = null
    
    var quantity: Any? = null
    
    var onSuccess: Function1<*, *>? = null
    
    var extensions: Any? = null
    
    var errorLiveData: Any? = null
    
    var relatedGoodsLiveData: Any? = null
    
    var modifiersLiveData: Any? = null
    
    var onCancel: Function0<*>? = null
    
    var onReturnToFilter: Function0<*>? = null
    
    var finishCallback: Function0<*>? = null
    
    var onFail: Function<*>? = null
    
    var onAddHistory: Function<*>? = null
    
    var onError: Function<*>? = null
    
    var onResult: Function2<*, *, *>? = null
    
    var onAddNomenclatureClick: Function<*>? = null
    
    var onAddModifierClick: Function<*>? = null
    
    var onAddPackageClick: Function<*>? = null
    
    var parentGood: Any? = null
    
    var currentItem: Any? = null
    
    var relatedGoods: Any? = null
    
    var modifiers: Any? = null
    
    var dialogStep: Any? = null
    
    var itemList: List<*>? = null
    
    var extensionList: List<*>? = null
    
    var parentGoods: List<*>? = null
    
    var resultList: List<*>? = null
    
    var result: Any? = null
    
    /**
     * The resume step of onNomenclatureSelected starts at 0; invokeSuspend adds the sign bit on
     * top of whatever step is stored.
     */
    var label: Int = 0
    
    override fun invokeSuspend(result: Any?): Any?
    {
        this.result = result
        // Only the sign bit changes: a label of 5 becomes -2147483643, and the lower 31 bits still
        // read 5.
        this.label = this.label or Integer.MIN_VALUE
        // Passes 23 nulls and then this object, so only this continuation carries the saved values
        // back into the method, not the arguments.
        return repository.onNomenclatureSelected(null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, this
        )
    }

}
