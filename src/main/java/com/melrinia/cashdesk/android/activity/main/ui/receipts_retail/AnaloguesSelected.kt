package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.repository.CalretecRepository

/**
 * Arguments are positional and must keep onAnalogueSelected's parameter order; receiptType and
 * currentReceipt are read once, at call time.
 */
suspend fun ReceiptsRetailViewModel.analoguesSelected(analogueResultWrapper: CalretecRepository.AnalogueResultWrapper) =
    CalretecRepository.onAnalogueSelected(
        this.calretecRepository,
        analogueResultWrapper,
        AnaloguesSelectedFirst(this),
        AnaloguesSelectedRelatedGoods(this),
        this.receiptType,
        this.currentReceipt,
        AnaloguesSelectedInfoMessage(this),
        AnaloguesSelectedErrorMessage(this),
        AnaloguesSelectedBeep(this),
        AnaloguesSelectedNotFound(this)
    )
