package com.melrinia.cashdesk.android.repository
