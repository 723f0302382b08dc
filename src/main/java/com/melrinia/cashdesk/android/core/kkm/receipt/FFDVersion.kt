package com.melrinia.cashdesk.android.core.kkm.receipt

/** Fiscal data format versions a fiscal register can work in. */
enum class FFDVersion {
    V_1_0,
    V_1_05,
    V_1_1,
    V_1_2
}
