package com.melrinia.cashdesk.android.utils
