package ru.calrera.local_module.network.entity

/**
 * How many requests of each kind the module has served since it started.
 */
data class Requests(
    val mapleDbRequests: Request,
    val mapleApiRequests: Request,
    val kontur1cMobileRequests: Request,
    val kontur1cApiRequests: Request,
) {
    data class Request(val count: Long)
}
