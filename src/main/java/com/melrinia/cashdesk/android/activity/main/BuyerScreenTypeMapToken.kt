/*
 * Gson type token that captures the generic type of a map from buyer screen type to flag.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.rest.bean.web_server.BuyerScreenType
import com.google.gson.reflect.TypeToken

class BuyerScreenTypeMapToken: TypeToken<Map<BuyerScreenType, Boolean>>()
