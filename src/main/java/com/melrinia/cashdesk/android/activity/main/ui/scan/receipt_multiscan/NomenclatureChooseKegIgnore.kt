/*
 * Singleton ChooseKeg callback with an empty body, so every ChooseKeg value passed to it is
 * discarded.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.repository.CalretecRepository

object NomenclatureChooseKegIgnore : (CalretecRepository.ChooseKeg) -> Unit {
    override fun invoke(chooseKeg: CalretecRepository.ChooseKeg) {
    }
}
