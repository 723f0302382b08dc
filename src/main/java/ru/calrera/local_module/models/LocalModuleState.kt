package ru.calrera.local_module.models

/**
 * State of the local marking module as its status reports it.
 */
enum class LocalModuleState(val value: String) {
    NOT_CONFIGURED("not_configured"),
    INITIALIZATION("initialization"),
    READY("ready"),
    SYNC_ERROR("sync_error");
}
