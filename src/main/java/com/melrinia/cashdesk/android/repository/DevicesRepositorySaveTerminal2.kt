/*
 * Awaits kkmsApi.addCardTerminal for the terminal and returns the raw response, whose Long body
 * may be null.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.cardprovider.CardTerminal
import retrofit2.Response

internal suspend fun DevicesRepository.addCardTerminalResponse(terminal: CardTerminal): Response<Long?> = kkmsApi.addCardTerminal(terminal).await()
