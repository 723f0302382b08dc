package com.melrinia.cashdesk.android.utils.legacy_models

/** Settings of a Dataphone terminal as the old app stored them (JSON); none of them carries over. */
class DataphoneSettings
