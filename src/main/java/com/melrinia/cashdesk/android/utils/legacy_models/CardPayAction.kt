package com.melrinia.cashdesk.android.utils.legacy_models

/** A card payment step as the old app wrote it into a receipt's history (JSON); only its presence is used. */
class CardPayAction
