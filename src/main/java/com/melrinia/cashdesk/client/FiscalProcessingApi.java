package com.melrinia.cashdesk.client;

import com.melrinia.cashdesk.client.bean.fiscal_processing.AuthorizationResponse;
import com.melrinia.cashdesk.client.bean.fiscal_processing.Connector;
import com.melrinia.cashdesk.client.bean.fiscal_processing.Document;
import com.melrinia.cashdesk.client.bean.fiscal_processing.DocumentRegistrationResult;
import com.melrinia.cashdesk.client.bean.fiscal_processing.Kkm;
import com.melrinia.cashdesk.client.bean.fiscal_processing.KkmQueue;
import com.melrinia.cashdesk.client.bean.fiscal_processing.Receipt;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

public interface FiscalProcessingApi {

    /**
     * @return токен
     */
    @FormUrlEncoded @POST("oauth/token")
    Call<AuthorizationResponse> getToken(
        @Field("token") String token,
        @Field("client_id") String clientId,
        @Field("client_secret") String clientSecret,
        @Field("grant_type") String grantType
    );

    /**
     * Чек
     * @param id - id чека
     * @return чек
     */
    @GET("protected/documents/{id}")
    Call<Document<Receipt>> getReceipt(
        @Path("id") Long id
    );

    /**
     * Чек с информацией о том, какие регистрации были успешно завершены
     * @param id - id чека
     * @param kkmId - id кассы, для которой идет получение информации
     * @return чек
     */
    @GET("protected/documents/registration/{id}")
    Call<Document<Receipt>> getReceiptForRegistration(
        @Path("id") Long id,
        @Query("kkmId") Long kkmId
    );

    /**
     * Создание чека
     * @param id - ключ идемпотентности
     * @param receipt - чек
     * @return id созданного чека
     */
    @POST("protected/documents/registration/receipts")
    Call<Long> addReceipt(
        @Header("Idempotency-Key") String id,
        @Body Receipt receipt
    );

    /**
     * Сообщение об окончании регистрации чека
     * @param id - id чека
     * @param response - результат выполнения регистрации
     */
    @PUT("protected/documents/registration/{id}/success")
    Call<ResponseBody> registrationReceiptSuccess(
        @Path("id") Long id,
        @Body DocumentRegistrationResult response
    );

    /**
     * Сообщение об окончании регистрации чека
     * @param id - id чека
     * @param response - результат выполнения регистрации
     */
    @PUT("protected/documents/registration/{id}/fail")
    Call<ResponseBody> registrationReceiptFail(
        @Path("id") Long id,
        @Body DocumentRegistrationResult response
    );

    /**
     * Получение информации о коннекторе
     * @return сетевой адрес коннектора
     */
    @GET("protected/connectors")
    Call<Connector> getConnector();

    /**
     * Создание очереди для ккм
     * @param connectorId - id коннектора
     * @param kkm - касса
     * @return очередь
     */
    @POST("protected/kkms")
    Call<KkmQueue> createKkm(
        @Query("connector") Long connectorId,
        @Body Kkm kkm
    );
}
