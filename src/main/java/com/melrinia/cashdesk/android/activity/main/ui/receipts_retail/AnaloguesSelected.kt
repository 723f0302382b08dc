package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.repository.CalretecRepository

/**
 * Arguments are positional and must keep onAnalogueSelected's parameter order; receiptType and
 * currentReceipt are read once, at call time. The receipt on screen is read again once the kit is on it.
 */
suspend fun ReceiptsRetailViewModel.analoguesSelected(analogueResultWrapper: CalretecRepository.AnalogueResultWrapper) =
    this.calretecRepository.onAnalogueSelected(
        analogueResultWrapper,
        AnaloguesSelectedInfoMessage(this),
        AnaloguesSelectedErrorMessage(this),
        this.receiptType,
        this.currentReceipt,
        AnaloguesSelectedBeep(this),
        AnaloguesSelectedNotFound(this),
        { ModifiersSelectedUpdate(this)(currentReceipt!!.id) },
        OnAnaloguesSelectedHandler(this),
        AnaloguesSelectedRelatedGoods(this)
    )
