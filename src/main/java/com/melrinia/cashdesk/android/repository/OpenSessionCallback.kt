package com.melrinia.cashdesk.android.repository

private class OpenSessionCallback : Function1<String, Unit> {
    override fun invoke(p1: String) {
        throw NullPointerException()
    }
}
