package com.melrinia.cashdesk.android.rest.bean.valvotra.cancel

/** Body of an instalment order cancellation; initiator is who cancels ("shop"). */
data class CancelOrderRequest(val initiator: String)
