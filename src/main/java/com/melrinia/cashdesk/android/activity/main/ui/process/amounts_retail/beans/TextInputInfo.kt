/*
 * Declares TextInputInfo, an empty class with no members or state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.beans

class TextInputInfo
