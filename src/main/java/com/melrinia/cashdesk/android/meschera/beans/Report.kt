/*
 * Report kinds, each with a description and optional parameter list.
 */
package com.melrinia.cashdesk.android.meschera.beans

import com.melrinia.cashdesk.android.core.beans.ParamInfo

enum class Report(
    val description: String,
    val params: List<ParamInfo>? = null
) {
    X("X-отчет")
}
