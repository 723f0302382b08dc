package com.melrinia.cashdesk.android.rest.bean.web_server

/** The user a web-server request acts for (who asks for the reports): login and name. */
data class UserInfoContainer(
    val login: String? = null,
    val name: String? = null
)
