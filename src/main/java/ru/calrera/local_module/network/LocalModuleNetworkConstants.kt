package ru.calrera.local_module.network

object LocalModuleNetworkConstants {
    /**
     * Keys under which a custom URL and the network type are stored.
     */
    const val KEY_CUSTOM_URL: String = "custom_url"
    const val KEY_NETWORK_TYPE: String = "network_type"

    //Константы переключения между прод и тест
    const val PROD_HOST: String = "https://api.example/"
    /**
     * Both hosts end with a slash, so relative paths are appended without a leading one.
     */
    const val TEST_HOST: String = "https://sandbox-api.example/"

    //Константы для сетевых запросов
    const val LIMIT_COUNT = 10000L
}
