package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.handleError
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.EgaisBeerOpeningInfo
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholResponse
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.client.bean.EgaisMark
import com.melrinia.cashdesk.client.bean.EgaisOrganization
import com.melrinia.cashdesk.client.bean.EgaisProduct
import com.melrinia.cashdesk.client.bean.EgaisProductLink
import com.melrinia.cashdesk.client.bean.EgaisUtm
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpening
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus
import com.melrinia.cashdesk.android.db.dao.KegOpeningDao
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.TareOpeningApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.math.BigDecimal
import java.util.HashSet
import java.util.UUID

class TareOpeningRepository(
    val tareOpeningApi: TareOpeningApi,
    val kegOpeningDao: KegOpeningDao,
    private val logInterceptor: Logger,
    val userContext: UserContext,
    private val calretecRepository: CalretecRepository
){
    companion object {
        fun toKegOpening(
            repository: TareOpeningRepository,
            kegOpeningEntity: KegOpeningEntity?
        ): KegOpening {
            // The entity is dereferenced with !!, so a null argument throws NullPointerException.
            // The status is taken from the entity.
            return KegOpening(
                kegOpeningEntity!!.id,
                kegOpeningEntity.organizationId,
                kegOpeningEntity.tradeObjectId,
                kegOpeningEntity.workplaceId,
                kegOpeningEntity.nomenclatureId,
                kegOpeningEntity.userId,
                kegOpeningEntity.tapName,
                kegOpeningEntity.volume,
                kegOpeningEntity.expirationDate,
                kegOpeningEntity.mark,
                kegOpeningEntity.opened,
                kegOpeningEntity.status
            )
        }

        fun toKegOpeningEntity(kegOpening: KegOpening): KegOpeningEntity {
            // Each call generates a new random UUID, so converting the same KegOpening twice gives
            // two entities with different values there.
            return KegOpeningEntity(
                kegOpening.id,
                kegOpening.organizationId,
                kegOpening.tradeObjectId,
                kegOpening.workplaceId,
                kegOpening.nomenclatureId,
                kegOpening.userId,
                kegOpening.tapName,
                kegOpening.volume!!,
                kegOpening.expirationDate,
                kegOpening.mark,
                kegOpening.opened,
                kegOpening.status,
                null,
                UUID.randomUUID().toString(),
                true,
                false
            )
        }
    }


    /**
     * Я. Запрос данных с сервера в формате EgaisUtm;
     * М. Запрос марки с сервиса Egais;
     * М. Запрос данных о продукте по марке;
     * М. Запрос данных об организации по данным о продукте;
     * М. Запрос списка кодов алкогольной продукции по данным о продукте;
     * Я. Запрос соответствующей данным номенклатуры;
     * @return alcoholResponse - полученные данные по коду марки; в случае ошибки - null
     * */
    suspend fun findStrongAlcohol(
        it: String,
        errorAlert: (error: String) -> Unit
    ): StrongAlcoholResponse? {

        var alcoholResponse: StrongAlcoholResponse? = null

        try {
            //Я. Запрос данных с сервера в формате EgaisUtm
            val egaisUtmResponse: EgaisUtm = HttpUtils.safeApiCall {
                // If supplierContext is null, the safe call yields null and toString() sends the
                // string "null". getBeerContainers throws in the same case instead.
                tareOpeningApi.egaisUtmRequest(
                    userContext.branchId,
                    userContext.supplierContext?.suppId.toString(),
                    userContext.workplaceId.toString(),
                    userContext.terminalId!!
                )
            }.body()

            //М. Запрос марки с сервиса Egais; ошибка запроса означает, что марка не найдена
            val markResponse: EgaisMark = try {
                // Any failure of this request, including a missing subscriberCode, is reported as
                // a missing mark and returns null without reaching the outer catch.
                HttpUtils.safeApiCall {
                    tareOpeningApi.markRequest(
                        userContext.subscriberCode!!,
                        egaisUtmResponse,
                        it
                    )
                }.body()
            } catch (e: Exception) {
                errorAlert("Марка ЕГАИС не найдена")
                return null
            }

            //М. Запрос данных о продукте по марке
            val productResponse: EgaisProduct = HttpUtils.safeApiCall {
                tareOpeningApi.egaisProductRequest(
                    userContext.subscriberCode!!,
                    markResponse
                )
            }.body()

            //М. Запрос данных об организации по данным о продукте
            val organizationResponse: List<EgaisOrganization> = HttpUtils.safeApiCall {
                // Only the first organization returned is used. An empty list ends the search with
                // an alert.
                tareOpeningApi.egaisOrganizationsForProductRequest(
                    userContext.subscriberCode!!,
                    productResponse
                )
            }.body()

            //Проверка на наличие егаис-организаций
            if (organizationResponse.isEmpty()) {
                errorAlert("Организация ЕГАИС не найдена")
                return null
            }
            //Получение первой обнаруженной организации ЕГАИС
            val organization = organizationResponse[0]

            //М. Запрос списка кодов алкогольной продукции по данным о продукте
            val productLinkResponse: List<EgaisProductLink> = HttpUtils.safeApiCall {
                // As with organizations, only the first product link is used.
                tareOpeningApi.egaisProductsLinkRequest(
                    userContext.subscriberCode!!,
                    productResponse
                )
            }.body()

            //Проверка на наличие продуктов ЕГАИС
            if (productLinkResponse.isEmpty()) {
                errorAlert("Алкогольная продукция не найдена")
                return null
            }
            //Получение кода алкогольной продукции
            val productLink = productLinkResponse[0]

            //Я. Запрос соответствующей данным номенклатуры
            val nomenclatureByAlkoCodeResponse =
                calretecRepository.loadById(
                    productLink.nomenclatureId!!,
                    false
                )

            //Проверка на наличие данных по номенклатуре в ответе
            if (nomenclatureByAlkoCodeResponse == null) {
                errorAlert("Номенклатура не найдена")
                return null
            }

            //Получение данных по алкогольной продукции
            alcoholResponse = StrongAlcoholResponse(
                egaisUtmResponse,
                markResponse,
                productResponse,
                organization,
                productLink,
                nomenclatureByAlkoCodeResponse
            )
        } catch (e: Exception) {
            // alcoholResponse is still null here, so the method returns null after the alert.
            errorAlert(e.message ?: e.toString())
        }

        return alcoholResponse

    }

    /**
     * Я. Запрос данных с сервера в формате EgaisUtm;
     * Я. Запрос существующих ЕГАИС-организаций с сервера;
     * Я. Запрос списка зарегистрированных товаров с сервера;
     * Я. Создание списка пивного разлива;
     * Я. Запрос списка кодов алкогольной продукции для списка продуктов;
     * Я. Запрос соответствующих данным номенклатур разливного пива;
     * Я. Заполнение списка о пивном разливе;
     * @return bathedBeerResponse - полученные данные по кодам пивного разлива; в случае ошибки - null
     * */
    suspend fun getBeerContainers(errorAlert: (error: String) -> Unit) : List<EgaisBeerOpeningInfo>? {

        try {
            //0. Коды разливного пива
            val kindCodes = listOf("261", "262", "263", "500", "510", "520")

            val products = ArrayList<EgaisProduct>()

            val alkoCodes = ArrayList<String>()

            //Создание списка разливного пива
            val bathedBeerResponse = ArrayList<EgaisBeerOpeningInfo>()

            //1. Запрос данных с сервера в формате EgaisUtm
            val egaisUtmResponse: EgaisUtm = HttpUtils.safeApiCall {
                tareOpeningApi.egaisUtmRequest(
                    userContext.branchId,
                    userContext.supplierContext!!.suppId.toString(),
                    userContext.workplaceId.toString(),
                    userContext.terminalId!!
                )
            }.body()

            //3. Запрос данных по ЕГАИС-организациям
            val organizationEgaisResponse: List<EgaisOrganization> = HttpUtils.safeApiCall {
                tareOpeningApi.egaisOrganizationsRequest(
                    userContext.subscriberCode!!
                )
            }.body()

            //5. Запрос данных по зарегистрированной продукции
            val allProducts : List<EgaisProduct> = HttpUtils.safeApiCall {
                tareOpeningApi.allProductsRequest(
                    userContext.subscriberCode!!
                )
            }.body()

            allProducts.forEach {
                // Only products whose productVCode is in kindCodes are kept. A null productVCode
                // never matches.
                if (kindCodes.contains(it.productVCode)) {
                    products.add(it)
                }
            }

            for (product in products) {
                // A filtered product without alcCode throws here; the outer catch turns that into
                // an alert and a null result.
                alkoCodes.add(product.alcCode!!)
            }

            //7. Запрос данных по кодам ЕГАИС-продуктов
            val productLinksResponse: List<EgaisProductLink> = HttpUtils.safeApiCall {
                tareOpeningApi.egaisProductLinksRequest(
                        userContext.subscriberCode!!, alkoCodes
                )
            }.body()

            // A missing organization aborts the whole list. A missing link or nomenclature only
            // skips that product.
            products.forEach {product ->

                //Поиск организации-производителя продукта
                val organization = organizationEgaisResponse.firstOrNull { organization1 ->
                    product.producerRegId == organization1.clientRegId
                }

                //Проверка на наличие кода организации в списке зарегистрированных
                if (organization == null) {
                    errorAlert("Не найдена организация ЕГАИС")
                    // forEach is inline, so this returns null from getBeerContainers, not just
                    // from the lambda.
                    return null
                }

                //Получение соответствующего кода алкогольной продукции по коду продукта
                val productLink = productLinksResponse.firstOrNull {
                    // Links are matched by alcoholic product code. The first matching link wins.
                    it.productAlcCode == product.alcCode
                }

                //Проверка на нахождение соответствующего кода
                if (productLink == null) {
                    return@forEach
                }

                val nomenclature = calretecRepository.loadById(
                    productLink.nomenclatureId!!,
                    false
                )
                //Проверка на нахождение соответствующей номенклатуры
                if (nomenclature == null) {
                    return@forEach
                }

                //Заполнение полученными значениями
                bathedBeerResponse.add(
                    EgaisBeerOpeningInfo(
                        nomenclature,
                        organization,
                        product,
                        egaisUtmResponse
                    )
                )
            }

            // This can be an empty list when no product passes the checks, which is different from
            // the null returned on error.
            return bathedBeerResponse
        } catch (e: Exception) {
            errorAlert(e.message ?: e.toString())
            return null
        }

    }

    /**
    *  Создание нового разлива по бутылкам
    * @param nomenclatureId : Идентификатор номенклатуры
    * @param markNumber : Марка (опционально)
    * @param UtmSerial : UTM код (опционально)
    * @param quantity : Вес
    * @param amount : Цена
    */
    suspend fun createEgaisBottleOpening(
        nomenclatureId: Long?,
        markNumber: String?,
        UtmSerial: String?,
        quantity: BigDecimal,
        amount: BigDecimal,
        onComplete: () -> Unit,
        errorAlert: (error: String) -> Unit
    ) {

        try {
            // Only the absence of an exception is checked; the response body is not read.
            HttpUtils.safeApiCall {
                tareOpeningApi.createEgaisBottleOpeningIdRequest(userContext.branchId,
                    userContext.workplaceId!!, nomenclatureId, markNumber, UtmSerial, quantity, amount)
            }

            // Called only if the request did not throw.
            onComplete()
        } catch (e: Exception) {
            errorAlert(e.message ?: e.toString())
        }

    }

    /**
     * Создание нового разлива по кегам
     * @param kegOpeningEntity - контекст разлива из бд
     * */
    suspend fun createKegOpening(kegOpeningEntity: KegOpeningEntity, alertError: (error: String) -> Unit){

        //Обработка исключений в блоке
        try {
            val id: Long = HttpUtils.safeApiCall {
                tareOpeningApi.createKegOpeningIdRequest(kegOpeningEntity)
            }.body()

            // The server-assigned id replaces the local one before the row is saved. If the
            // request fails, the entity is left unmodified.
            kegOpeningEntity.id = id
            kegOpeningEntity.openedOnServer = true
            kegOpeningDao.updateKegOpening(kegOpeningEntity)
        } catch (e: Exception) {
            // Exceptions and other Throwables are routed to separate handlers; only the Throwable
            // path passes the logger.
            LoginUtils.handleError(e, alertError)
        } catch (e: Throwable) {
            handleError(e, logInterceptor, true, alertError)
        }

    }

    /**
     * Закрытие кега на сервере
     * @param kegOpeningEntity - контекст разлива из бд
     * */
    suspend fun closeKegOpening(kegOpeningEntity : KegOpeningEntity, alertError: (error: String) -> Unit) {

        try {
            HttpUtils.safeApiCall { tareOpeningApi.closeKegOpeningRequest(kegOpeningEntity) }

            // The flag is set only after the request did not throw, so a failed close leaves
            // closedOnServer as it was.
            kegOpeningEntity.closedOnServer = true
            kegOpeningDao.updateKegOpening(kegOpeningEntity)
        } catch (e: Exception) {
            LoginUtils.handleError(e, alertError)
        } catch (e: Throwable) {
            handleError(e, logInterceptor, true, alertError)
        }

    }

    /**
     * Синхронизация локальных данных с данными на сервере
     * */
    suspend fun syncBeerKegs(organizationId: String?, tradeObjId: String?,
                                     cleanSync: Boolean, alertError: (error : String) -> Unit) {
        //Обработка исключений в блоке
        try {
            //Запрос всех не отправленных на сервер кегов
            val notOpenedOnServer = kegOpeningDao.getNotOpenedOnServer()

            //Проверка на наличие результатов
            if (notOpenedOnServer.isNotEmpty()){
                //Отправка списка на сервер
                var ids: List<Long> = HttpUtils.safeApiCall {
                    // Server ids are matched to local keg openings by position: the first id goes
                    // to the first pending opening, and so on.
                    tareOpeningApi.openedKegsIdsRequest(notOpenedOnServer)
                }.body()

                //Присвоение полученных идентификаторов по порядку
                for ((index, value) in notOpenedOnServer.withIndex()) {
                    // If the server returns fewer ids than were sent, the extra openings keep
                    // their old id and flag, but are still written back below. For example, 3
                    // pending and 2 ids leaves the third unchanged.
                    for ((index1, value1) in ids.withIndex()) {
                        if (index == index1) {
                            value.openedOnServer = true
                            value.id = value1
                            break
                        }
                    }
                    // Every pending opening is saved, including any that did not get an id.
                    kegOpeningDao.updateKegOpening(value)
                }
            }

            //Поиск всех кегов, не удаленных на сервере
            val notClosedOnServer = kegOpeningDao.getClosedNotSyncedOpenings()

            //Проверка на наличие результатов
            if (notClosedOnServer.isNotEmpty()){

                //Создание списка для отправки на сервер
                val listOfIds = HashSet<Long>()

                //Заполнение списка id-шками из локальной БД
                for (i in notClosedOnServer.indices) listOfIds.add(notClosedOnServer[i].id!!)

                //Отправка списка на сервер и проверка полученных данных
                HttpUtils.safeApiCall {
                    // Collecting into a HashSet drops duplicate ids. A null local id throws
                    // earlier, in the loop above, and the error goes to alertError.
                    tareOpeningApi.closedKegsSyncRequest(listOfIds)
                }.validate()

            }

            //Заполнение полей
            for (i in notClosedOnServer.indices) {
                // This runs only after validate() succeeded, because a failed request throws past
                // it. An empty list makes this loop a no-op.
                notClosedOnServer[i].closedOnServer = true
                kegOpeningDao.updateKegOpening(notClosedOnServer[i])
            }

            //Если не нужна полная синхронизация - окончание функции
            if (!cleanSync)
                // Without cleanSync, only local changes are pushed and nothing is pulled from the
                // server.
                return

            //Запрос новых данных с сервера
            val tradeObjIds = setOf(tradeObjId!!)
            val statusNotation = setOf(KegOpeningStatus.OPEN)

            //Запрос по списку открытых кегов
            val tmpList: List<KegOpening> = HttpUtils.safeApiCall { tareOpeningApi.kegOpeningsRequest(organizationId, tradeObjIds,
                statusNotation) }.body()

            if (tmpList.isNotEmpty()){
                // The local table is cleared only when the server returns at least one open keg.
                // An empty response leaves local rows as they are.
                kegOpeningDao.deleteAll()

                for (i in tmpList.indices) {
                    // Each inserted entity gets a new random UUID and the fixed flags set in
                    // toKegOpeningEntity.
                    kegOpeningDao.insertKegOpening(toKegOpeningEntity(tmpList[i]))
                }
            }

        } catch (e: Exception) {
            LoginUtils.handleError(e, alertError)
        } catch (e: Throwable) {
            handleError(e, logInterceptor, true, alertError)
        }

    }

}
