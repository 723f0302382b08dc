package com.melrinia.cashdesk.android.repository

private class CloseSessionCallback : Function1<String, Unit> {
    override fun invoke(p1: String) {
        throw NullPointerException()
    }
}
