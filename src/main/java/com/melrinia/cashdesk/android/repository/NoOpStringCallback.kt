/*
 * A String callback that ignores its argument and returns Unit.
 */
package com.melrinia.cashdesk.android.repository

private val noOpStringCallback: (String) -> Unit = {  }
