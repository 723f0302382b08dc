/*
 * Declares the server's HTTP endpoints as Retrofit method signatures. They cover sign-in,
 * receipts, online orders, reference sync, trade objects, organizations, employees, places and
 * bookings, loyalty, QR payments, EGAIS products and marks, and communal payments. Retrofit builds
 * the implementation at runtime from the annotations. Each method only describes a request, and
 * nothing is sent until the returned Call is executed or enqueued. The interface holds no state
 * and imposes no call order. Relative paths resolve against the Retrofit base URL, while paths
 * beginning with "/plugins-api/" replace the base URL's path and resolve from the host root.
 */
package com.melrinia.cashdesk.client;

import com.melrinia.cashdesk.client.bean.AddReceiptRequest;
import com.melrinia.cashdesk.client.bean.AuthorizationResponse;
import com.melrinia.cashdesk.client.bean.BookingDto;
import com.melrinia.cashdesk.client.bean.CardProviderInfoDto;
import com.melrinia.cashdesk.client.bean.ChangePassRequest;
import com.melrinia.cashdesk.client.bean.ClientDto;
import com.melrinia.cashdesk.client.bean.ContractorDto;
import com.melrinia.cashdesk.client.bean.CountNomenclatureResponse;
import com.melrinia.cashdesk.client.bean.CsvImportResponse;
import com.melrinia.cashdesk.client.bean.DocumentContainer;
import com.melrinia.cashdesk.client.bean.EgaisBottleOpening;
import com.melrinia.cashdesk.client.bean.EgaisMark;
import com.melrinia.cashdesk.client.bean.EgaisMarkStatus;
import com.melrinia.cashdesk.client.bean.EgaisOrganization;
import com.melrinia.cashdesk.client.bean.EgaisProduct;
import com.melrinia.cashdesk.client.bean.EgaisProductLink;
import com.melrinia.cashdesk.client.bean.EgaisUtm;
import com.melrinia.cashdesk.client.bean.EmployeeDto;
import com.melrinia.cashdesk.client.bean.EntityType;
import com.melrinia.cashdesk.client.bean.Feature;
import com.melrinia.cashdesk.client.bean.Goods;
import com.melrinia.cashdesk.client.bean.HallDto;
import com.melrinia.cashdesk.client.bean.IndicatorResponse;
import com.melrinia.cashdesk.client.bean.KkmInfoDto;
import com.melrinia.cashdesk.client.bean.KkmInnInfo;
import com.melrinia.cashdesk.client.bean.LoyaltyDiscountInfoDto;
import com.melrinia.cashdesk.client.bean.LoyaltyDto;
import com.melrinia.cashdesk.client.bean.NomenclatureDto;
import com.melrinia.cashdesk.client.bean.NotificationDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderContainerDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderStatusDto;
import com.melrinia.cashdesk.client.bean.OrganizationDto;
import com.melrinia.cashdesk.client.bean.OrganizationMemberDto;
import com.melrinia.cashdesk.client.bean.OrganizationWithTradeObject;
import com.melrinia.cashdesk.client.bean.ParamInfo;
import com.melrinia.cashdesk.client.bean.Permission;
import com.melrinia.cashdesk.client.bean.PermissionRole;
import com.melrinia.cashdesk.client.bean.PlaceDto;
import com.melrinia.cashdesk.client.bean.PlaceOrderDto;
import com.melrinia.cashdesk.client.bean.PurchaseDocumentContainer;
import com.melrinia.cashdesk.client.bean.PurchaseOrderDocument;
import com.melrinia.cashdesk.client.bean.PurchaseOrderItem;
import com.melrinia.cashdesk.client.bean.ReceiptContainer;
import com.melrinia.cashdesk.client.bean.ReceiptDto;
import com.melrinia.cashdesk.client.bean.ReceiptItemDto;
import com.melrinia.cashdesk.client.bean.ReceiptSession;
import com.melrinia.cashdesk.client.bean.ReferenceRequest;
import com.melrinia.cashdesk.client.bean.ReferencesDto;
import com.melrinia.cashdesk.client.bean.RegistrationInfo;
import com.melrinia.cashdesk.client.bean.ResendReceiptRequest;
import com.melrinia.cashdesk.client.bean.ResetPassConfirmationRequest;
import com.melrinia.cashdesk.client.bean.SbpBank;
import com.melrinia.cashdesk.client.bean.SbpProvider;
import com.melrinia.cashdesk.client.bean.SharedKkmReceiver;
import com.melrinia.cashdesk.client.bean.SupportInfo;
import com.melrinia.cashdesk.client.bean.TradeObjectDto;
import com.melrinia.cashdesk.client.bean.UserDeviceInfoDto;
import com.melrinia.cashdesk.client.bean.UserInfoDto;
import com.melrinia.cashdesk.client.bean.communal.AddPaymentRequestBody;
import com.melrinia.cashdesk.client.bean.communal.Client;
import com.melrinia.cashdesk.client.bean.communal.ClientDetails;
import com.melrinia.cashdesk.client.bean.communal.GetClientDetailsRequestBody;
import com.melrinia.cashdesk.client.bean.communal.GetClientsRequestBody;
import com.melrinia.cashdesk.client.bean.nspk.QrInfo;
import com.melrinia.cashdesk.client.bean.nspk.QrLink;
import com.melrinia.cashdesk.client.bean.nspk.QrRefundStatus;
import com.melrinia.cashdesk.client.bean.nspk.QrStatus;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface HttpServiceApi {

    //SIGN IN
    @POST("reset_password/confirm")
    Call<String> confirmSmsCode(@Body ResetPassConfirmationRequest request);

    /**
     * Sends no query parameter; the overload below targets the same path and, when given a null
     * organization id, builds exactly this request.
     */
    @GET("protected/profiles")
    Call<UserInfoDto> getProfile();

    /**
     * Adds organization_id as a query value so the profile read is scoped to one organization.
     */
    @GET("protected/profiles")
    Call<UserInfoDto> getProfile(@Query("organization_id") String organizationId);

    /**
     * The phone is a path segment, so any '/', '?' or '%' in it is percent-encoded and the value
     * stays one segment; a null token omits recaptcha_token.
     */
    @GET("reset_password/send_sms/{phone}")
    Call<String> sendConfirmationSmsCode(@Path("phone") String phone, @Query("recaptcha_token") String token);

    /**
     * Same shape as the reset-password SMS request but under the registration path.
     */
    @GET("registration/send_sms/{phone}")
    Call<String> sendRegistrationSmsCode(@Path("phone") String phone, @Query("recaptcha_token") String token);

    @Multipart
    @POST("oauth/token")
    Call<AuthorizationResponse> getToken(@Part MultipartBody.Part username,
                                         @Part MultipartBody.Part password,
                                         @Part MultipartBody.Part client_id,
                                         @Part MultipartBody.Part client_secret,
                                         @Part MultipartBody.Part grant_type);

    /**
     * Uses the same token endpoint as getToken but sends a refresh-token part in place of username
     * and password, with the client id, secret and grant type parts again built by the caller.
     */
    @Multipart
    @POST("oauth/token")
    Call<AuthorizationResponse> restoreSession(@Part MultipartBody.Part refresh_token,
                                               @Part MultipartBody.Part client_id,
                                               @Part MultipartBody.Part client_secret,
                                               @Part MultipartBody.Part grant_type);

    /**
     * The organization id is a path segment, so a null id fails while the request is built instead
     * of producing a malformed URL.
     */
    @GET("protected/organizations/{id}/support")
    Call<SupportInfo> getSupportInfo(@Path("id") String id);

    /**
     * Call<Void> makes Retrofit discard any response body; only the status code and headers reach
     * the caller.
     */
    @POST("reset_password/change_pass")
    Call<Void> changePassword(@Body ChangePassRequest changePassRequest);

    //RECEIPT
    @POST("protected/receipts/list/read")
    Call<List<ReceiptDto>> getReceiptList(@Query("organization_id") String organizationId,
                                          @Query("begin_date") Long beginDate,
                                          @Query("end_date") Long endDate,
                                          @Body List<String> externalIds);

    /**
     * Returns a Long decoded by whichever converter the Retrofit instance registers.
     */
    @POST("protected/receipts")
    Call<Long> addReceipt(@Body AddReceiptRequest request);

    /**
     * The id is a Long path value, so null is rejected while building the request.
     */
    @GET("protected/receipts/{id}")
    Call<ReceiptContainer> getReceiptDetails(@Path("id") Long id);

    /**
     * Answers with the raw ResponseBody, which the caller must close after reading so the
     * underlying connection is released.
     */
    @POST("protected/receipts/resend")
    Call<ResponseBody> resendReceiptNotification(@Body ResendReceiptRequest request);

    /**
     * getOnlineOrderContainer below takes the same id under the details path and returns the
     * container type instead of the plain order.
     */
    @GET("protected/online_orders/{id}")
    Call<OnlineOrderDto> getOnlineOrder(@Path("id") Long id);

    /**
     * Returns the order as an OnlineOrderContainerDto, the same type the full-update methods
     * further down send back.
     */
    @GET("protected/online_orders/details/{id}")
    Call<OnlineOrderContainerDto> getOnlineOrderContainer(@Path("id") Long id);

    @POST("protected/online_orders/list/read")
    Call<List<OnlineOrderDto>> getOrganizationOnlineOrderList(@Query("organization_id") String organizationId,
                                                              @Query("trade_object_id") List<String> tradeObjectsId);

    /**
     * Three overloads share this details path. This one adds external_id, and with a null
     * externalId it builds exactly the request of the two-argument overload below.
     */
    @POST("protected/online_orders/list/read/details")
    Call<List<OnlineOrderContainerDto>> getOrganizationOnlineOrderContainerList(@Query("organization_id") String organizationId,
                                                                                @Query("trade_object_id") List<String> tradeObjectsId,
                                                                                @Query("external_id") String externalId);

    /**
     * Sends only organization_id and the repeated trade_object_id values, with an empty POST body.
     */
    @POST("protected/online_orders/list/read/details")
    Call<List<OnlineOrderContainerDto>> getOrganizationOnlineOrderContainerList(@Query("organization_id") String organizationId,
                                                                                @Query("trade_object_id") List<String> tradeObjectsId);

    /**
     * Sends no status parameter. It differs from the other overloads on this path only by
     * first_order_date, page_number and page_size, and any of these left null is dropped from the
     * URL.
     */
    @POST("protected/online_orders/list/read/details")
    Call<List<OnlineOrderContainerDto>> getIssuedAndFinishedOrganizationOnlineOrderContainerList(@Query("organization_id") String organizationId,
                                                                                    @Query("trade_object_id") List<String> tradeObjectsId,
                                                                                    @Query("first_order_date") Long firstOrderDate,
                                                                                    @Query("page_number") Long pageNumber,
                                                                                    @Query("page_size") Long pageSize);

    /**
     * These three GET reads take only organization_id, return order containers, and differ from
     * one another only by path.
     */
    @GET("protected/online_orders/available")
    Call<List<OnlineOrderContainerDto>> getAvailableOnlineOrders(@Query("organization_id") String organizationId);

    @GET("protected/online_orders/my_orders")
    Call<List<OnlineOrderContainerDto>> getCashierOnlineOrders(@Query("organization_id") String organizationId);

    @GET("protected/online_orders/finished")
    Call<List<OnlineOrderContainerDto>> getCashierFinishedOnlineOrders(@Query("organization_id") String organizationId);

    /**
     * Sends only the status DTO, while updateOnlineOrderContainer below sends a full container to
     * the same order id.
     */
    @PUT("protected/online_orders/{id}/status")
    Call<ResponseBody> updateOnlineOrderStatus(@Path("id") Long id,
                                               @Body OnlineOrderStatusDto onlineOrderStatus);

    @PUT("protected/online_orders/{id}/full")
    Call<ResponseBody> updateOnlineOrderContainer(@Path("id") Long id,
                                                  @Body OnlineOrderContainerDto onlineOrderContainerDto);

    /**
     * Bulk form of the full update: the whole list is serialized as one request body by the
     * registered converter and sent in a single PUT.
     */
    @PUT("protected/online_orders/list/full")
    Call<ResponseBody> updateOnlineOrderContainers(@Body List<OnlineOrderContainerDto> onlineOrderContainers);


    @GET("protected/online_orders/lock_time")
    Call<Long> getLockTime(@Query("organization_id") String organizationId);


    //DOCUMENTS
    @POST("protected/goods/list/sync")
    Call<List<Goods>> getOrganizationGoods(@Query("organization_id") String organizationId,
                                           @Query("min_time") Long minTime);

    /**
     * unit_date is a boxed Long, so passing null leaves it out of the URL entirely.
     */
    @GET("protected/refs/sync")
    Call<ReferencesDto> syncReferences(@Query("unit_date") Long unitDate);

    /**
     * All five parameters are boxed, so each null one is left out of the query string; limit and
     * offset are passed through unchanged.
     */
    @GET("protected/refs/nomenclature/sync")
    Call<List<NomenclatureDto>> syncNomenclature(@Query("organization_id") String organizationId,
                                                 @Query("begin_date") Long beginDate,
                                                 @Query("end_date") Long endDate,
                                                 @Query("limit") Long limit,
                                                 @Query("offset") Long offset);

    /**
     * Takes the same organization_id and begin_date as syncNomenclature and returns a
     * CountNomenclatureResponse instead of rows.
     */
    @GET("protected/refs/nomenclature/count")
    Call<CountNomenclatureResponse> countNomenclatureRefs(@Query("organization_id") String organizationId,
                                                          @Query("begin_date") Long beginDate);

    /**
     * POST with only a query parameter, so Retrofit sends an empty request body.
     */
    @POST("protected/refs/contractor/sync")
    Call<List<ContractorDto>> syncContractors(@Query("organization_id") String organizationId);

    /**
     * Multipart upload: the caller-built file part is sent as given, and fileBody becomes a second
     * part named "file". The charset query carries the caller's charset name and is omitted when
     * null.
     */
    @Multipart
    @POST("protected/exchange/csv/upload")
    Call<CsvImportResponse> uploadNomenclatureCsv(@Query("organization_id") String organizationId,
                                                  @Query("charset") String charset,
                                                  @Part MultipartBody.Part file,
                                                  @Part(value = "file") RequestBody fileBody);

    /**
     * Deletes through a POST to a list/delete path, keyed by organization alone, with an empty
     * body.
     */
    @POST("protected/calretec/list/delete")
    Call<ResponseBody> deleteNomenclatureList(@Query("organization_id") String organizationId);


    /**
     * The data matrix string travels as a query value, so Retrofit percent-encodes characters
     * outside the query-safe set before sending; a Boolean comes back.
     */
    @GET("protected/calretec/data_matrix/check")
    Call<Boolean> checkDataMatrix(@Query("organization_id") String organizationId,
                                  @Query("data_matrix") String dataMatrix);

    /**
     * Looks up by trade object and device identifier; null for either drops that parameter from
     * the query.
     */
    @GET("protected/receipt_sessions")
    Call<ReceiptSession> findLastReceiptSession(@Query("trade_object_id") String tradeObjectId,
                                                @Query("device_identifier") String deviceIdentifier);

    /**
     * Creates with POST and returns a Long, while updateReceiptSession below sends a PUT to the
     * same path and gets no body back.
     */
    @POST("protected/receipt_sessions")
    Call<Long> createReceiptSession(@Body ReceiptSession receiptSession);

    @PUT("protected/receipt_sessions")
    Call<Void> updateReceiptSession(@Body ReceiptSession receiptSession);

    /**
     * Device-Token is a request header and is left out entirely when the argument is null. time is
     * passed as a ready-formed string, not converted from a number.
     */
    @POST("protected/shared_kkms/sender/session")
    Call<String> createSharedKkmSenderSession(@Header("Device-Token") String deviceToken,
                                              @Query("time") String time,
                                              @Query("organization_id") String organizationId,
                                              @Query("trade_object_id") String tradeObjectId,
                                              @Query("kkm_id") Long kkmId);

    /**
     * Same header and time handling as createSharedKkmSenderSession, scoped only by organization.
     */
    @POST("protected/session/communal")
    Call<String> createCommunalSession(@Header("Device-Token") String deviceToken,
                                       @Query("time") String time,
                                       @Query("organization_id") String organizationId);

    /**
     * Latitude and longitude go out as strings, so their formatting, such as the number of
     * decimals, is whatever the caller produced.
     */
    @POST("protected/location")
    Call<ResponseBody> createLocation(@Header("Device-Token") String deviceToken,
                                      @Query("organization_id") String organizationId,
                                      @Query("latitude") String latitude,
                                      @Query("longitude") String longitude);

    /**
     * kkm_id is a boxed Long, so a null drops it and only organization_id is sent.
     */
    @GET("protected/shared_kkms/receiver")
    Call<SharedKkmReceiver> getSharedKkmReceiver(@Query("organization_id") String organizationId,
                                                 @Query("kkm_id") Long kkmId);

    //TRADE OBJECT
    @GET("version")
    Call<String> getVersion();

    /**
     * The version string is a path segment; Retrofit encodes any '/', '?' or '%' in it so it
     * cannot split the path.
     */
    @GET("version/desktop/{version}")
    Call<Integer> checkVersionValidity(@Path("version") String version);

    @POST("protected/trade_objects/list/read")
    Call<List<TradeObjectDto>> getTradeObjects(@Query("organization_id") String organizationId);

    /**
     * The path ends with a slash and the request goes to exactly that URL; the trade object is the
     * body, and a String comes back.
     */
    @POST("protected/trade_objects/")
    Call<String> createTradeObject(@Body TradeObjectDto tradeObjectDto);

    /**
     * Update and delete address a trade object by a String id in the path, whereas the KKM calls
     * below use a Long id.
     */
    @PUT("protected/trade_objects/{id}")
    Call<ResponseBody> updateTradeObject(@Path("id") String id, @Body TradeObjectDto tradeObjectDto);

    @DELETE("protected/trade_objects/{id}")
    Call<ResponseBody> deleteTradeObject(@Path("id") String id);

    /**
     * Returns a Long; updateKkm and deleteKkm below address their records by a Long path id.
     */
    @POST("protected/kkms")
    Call<Long> addKkm(@Body KkmInfoDto kkmInfo);

    @PUT("protected/kkms/{id}")
    Call<ResponseBody> updateKkm(@Path("id") Long id, @Body KkmInfoDto kkmInfo);

    @DELETE("protected/kkms/{id}")
    Call<ResponseBody> deleteKkm(@Path("id") Long id);

    @POST("protected/kkms/list/read")
    Call<List<KkmInfoDto>> getOrganizationKkms(@Query("organization_id") String organizationId);

    /**
     * Sends a KkmInnInfo body and returns the raw response, which the caller must close.
     */
    @POST("protected/kkms/inn")
    Call<ResponseBody> addKkmInn(@Body KkmInnInfo kkmInnInfo);

    /**
     * factory_number rides as a query value next to the id in the path, and a null factoryNumber
     * is dropped.
     */
    @POST("protected/kkms/validate/{id}")
    Call<KkmInfoDto> validateKkm(@Path("id") Long id, @Query("factory_number") String factoryNumber);

    @POST("protected/kkms/client_version/{id}")
    Call<ResponseBody> clientVersion(@Path("id") Long id, @Query("client_version") String clientVersion);

    //ORGANIZATION
    @POST("protected/organizations/list/read")
    Call<List<OrganizationDto>> getOrganizations();

    /**
     * Posts the id list as the body while organization_id stays in the query.
     */
    @POST("protected/egais/organizations/list/read")
    Call<List<EgaisOrganization>> getOrganizationsByIds(@Query("organization_id") String organizationId, @Body List<String> ids);

    /**
     * partner_key and recaptcha_token are optional query values, each omitted when null; the
     * combined organization and trade object go in the body.
     */
    @POST("protected/organizations/")
    Call<String> createOrganizationWithTradeObject(@Body OrganizationWithTradeObject organizationWithTradeObject,
                                                   @Query("partner_key") String partnerKey,
                                                   @Query("recaptcha_token") String token);

    /**
     * Combines a path id, a body and an optional partner_key query in one PUT.
     */
    @PUT("protected/organizations/{id}")
    Call<ResponseBody> updateOrganization(@Path("id") String id, @Body OrganizationDto organization, @Query("partner_key") String partnerKey);

    /**
     * Returns the partner key as an unparsed ResponseBody, which the caller reads and closes.
     */
    @GET("protected/organizations/{id}/partner_key")
    Call<ResponseBody> getOrganizationPartnerKey(@Path("id") String id);

    @POST("protected/organizations/{id}/leave")
    Call<ResponseBody> leaveOrganization(@Path("id") String id);

    @GET("protected/organizations/{id}/online_orders")
    Call<Boolean> hasOnlineOrders(@Path("id") String id);

    /**
     * Looks up by inn under a top-level path outside protected/, returning an IndicatorResponse.
     */
    @GET("indicator")
    Call<IndicatorResponse> getOrganizationByInn(@Query("inn") String inn);

    /**
     * The response is decoded as a string-to-string map.
     */
    @POST("protected/shops/urls")
    Call<Map<String, String>> getShopUrls(@Query("organization_id") String organizationId);

    @GET("protected/permissions/details")
    Call<OrganizationMemberDto> getPermissionDetails(@Query("organization_id") String organizationId);

    /**
     * getRoles below posts to this same path with the same parameter; the two differ only in the
     * type the response is decoded into.
     */
    @POST("protected/permissions/list/read")
    Call<List<Permission>> getPermissions(@Query("organization_id") String organizationId);

    @POST("protected/permissions/list/read")
    Call<List<PermissionRole>> getRoles(@Query("organization_id") String organizationId);

    //EMPLOYEE
    @DELETE("protected/employees/{id}")
    Call<ResponseBody> unlinkEmployeeFromOrganization(@Path("id") Long employeeId,
                                                      @Query("trade_object_id") List<String> tradeObjectIds);

    /**
     * Reads an EmployeeDto for an organization, while the POST below creates one with an optional
     * recaptcha_token and returns a Long.
     */
    @GET("protected/employees")
    Call<EmployeeDto> getEmployee(@Query("organization_id") String organizationId);

    @POST("protected/employees")
    Call<Long> createEmployee(@Body EmployeeDto employee, @Query("recaptcha_token") String token);

    @POST("protected/employees/list/read")
    Call<List<EmployeeDto>> listEmployee(@Query("organization_id") String organizationId);

    @PUT("protected/employees/{id}")
    Call<ResponseBody> updateEmployee(@Path("id") Long id, @Body EmployeeDto employee);

    //PICTURE
    @Multipart
    @POST("protected/pictures")
    Call<Long> uploadPicture(@Query("organization_id") String organizationId,
                             @Part MultipartBody.Part file,
                             @Part(value = "file") RequestBody fileBody);

    /**
     * Returns the picture bytes as a raw ResponseBody; reading the stream and closing it are up to
     * the caller.
     */
    @GET("protected/pictures/{id}")
    Call<ResponseBody> getPictureById(@Path("id") Long id);

    /**
     * Uses the same two-part upload layout as uploadPicture: the caller-built part plus fileBody
     * as a part named "file".
     */
    @Multipart
    @POST("protected/exchange/upload/logs")
    Call<ResponseBody> uploadLogs(@Query("organization_id") String organizationId,
                                  @Part MultipartBody.Part file,
                                  @Part(value = "file") RequestBody fileBody);

    //NOMENCLATURE
    @POST("protected/calretec")
    Call<Long> addNomenclature(@Body ReferenceRequest<NomenclatureDto> request);

    /**
     * Two overloads PUT to this path. This one sends the DTO as the body and returns a raw
     * response; the multipart one below sends file parts and returns a Long.
     */
    @PUT("protected/calretec/{id}")
    Call<ResponseBody> editNomenclature(@Path("id") Long id, @Body NomenclatureDto nomenclatureDto);

    @Multipart
    @PUT("protected/calretec/{id}")
    Call<Long> editNomenclature(@Path("id") Long id,
                                @Part MultipartBody.Part file,
                                @Part(value = "file") RequestBody fileBody);

    @DELETE("protected/calretec/{id}")
    Call<ResponseBody> deleteNomenclature(@Path("id") Long id);

    /**
     * POST read with only organization_id, so the request body is empty.
     */
    @POST("protected/calretec/blocked/list/read")
    Call<List<NomenclatureDto>> findBlockedList(@Query("organization_id") String organizationId);

    //HORECA
    @POST("protected/horeca/session")
    Call<Long> createSession(@Query("time") long time,
                             @Query("trade_object_id") String tradeObjectId);

    /**
     * Places, halls, orders and bookings each use GET to list by trade object, POST to create and
     * PUT to update; create and update return a DTO of the type they sent.
     */
    @GET("protected/horeca/places")
    Call<List<PlaceDto>> getPlaces(@Query("trade_object_id") String tradeObjectId);

    @POST("protected/horeca/places")
    Call<PlaceDto> createPlace(@Body PlaceDto place);

    @PUT("protected/horeca/places")
    Call<PlaceDto> updatePlace(@Body PlaceDto place);

    @GET("protected/horeca/halls")
    Call<List<HallDto>> getHalls(@Query("trade_object_id") String tradeObjectId);

    @POST("protected/horeca/halls")
    Call<HallDto> createHall(@Body HallDto hall);

    @PUT("protected/horeca/halls")
    Call<HallDto> updateHall(@Body HallDto hall);

    /**
     * place_id and hall_id are boxed Longs, and leaving either null drops it from the query.
     */
    @GET("protected/horeca/orders")
    Call<List<PlaceOrderDto>> getPlaceOrders(@Query("trade_object_id") String tradeObjectId,
                                             @Query("place_id") Long placeId,
                                             @Query("hall_id") Long hallId);

    @POST("protected/horeca/orders")
    Call<PlaceOrderDto> createPlaceOrder(@Body PlaceOrderDto placeOrder);

    @PUT("protected/horeca/orders")
    Call<PlaceOrderDto> updatePlaceOrder(@Body PlaceOrderDto placeOrder);

    /**
     * start_date and end_date are optional; a null bound is left out of the URL.
     */
    @GET("protected/horeca/bookings")
    Call<List<BookingDto>> getBookings(@Query("trade_object_id") String tradeObjectId,
                                       @Query("start_date") Long startDate,
                                       @Query("end_date") Long endDate);

    @POST("protected/horeca/bookings")
    Call<BookingDto> createBooking(@Body BookingDto booking);

    @PUT("protected/horeca/bookings")
    Call<BookingDto> updateBooking(@Body BookingDto booking);

    //LOYALTY
    @POST("protected/loyalties/list/read")
    Call<List<LoyaltyDto>> getLoyalties(@Query("organization_id") String organizationId);

    @GET("protected/loyalties/has_active")
    Call<Boolean> hasActiveLoyalty(@Query("organization_id") String organizationId);

    /**
     * exact is a primitive boolean, so it is always sent as true or false. With Retrofit's default
     * string conversion, total keeps its scale through BigDecimal.toString, so 10.50 is sent as
     * 10.50, not 10.5. The receipt items form the body.
     */
    @POST("protected/loyalties/barcode_registration")
    Call<LoyaltyDiscountInfoDto> barcodeRegistration(@Query("organization_id") String organizationId,
                                                     @Query("barcode") String barcode,
                                                     @Query("exact") boolean exact,
                                                     @Query("total") BigDecimal total,
                                                     @Body List<ReceiptItemDto> receiptItems);

    @POST("protected/notifications/list/read")
    Call<List<NotificationDto>> getNotifications(@Query("organization_id") String organizationId);

    /**
     * Sends the whole profile DTO as the body with a PUT to the same path that getProfile reads
     * with GET.
     */
    @PUT("protected/profiles")
    Call<ResponseBody> editProfile(@Body UserInfoDto userInfoDto);

    /**
     * The balance is decoded straight into a BigDecimal by the registered converter.
     */
    @GET("protected/balance")
    Call<BigDecimal> getBalance(@Query("organization_id") String organizationId);

    //CARD PROVIDER
    @POST("protected/card_providers")
    Call<Long> addCardProvider(@Body CardProviderInfoDto cardProviderDto);

    //SBP
    @GET("protected/sbp_key/{organization_id}/")
    Call<Map<String, String>> getSpbKeyConfig(@Path("organization_id") String organizationId);

    /**
     * Reference list that takes no organization or trade object parameter.
     */
    @GET("protected/refs/sbp_banks")
    Call<List<SbpBank>> getSbpBanks();

    //NSPK
    @POST("/plugins-api/protected/nspk/execute/qr")
    Call<QrInfo> generateNspkQr(@Query("amount") BigDecimal amount,
                                @Query("receipt_external_id") String receiptExternalId,
                                @Query("trade_object_id") String tradeObjectId,
                                @Query("image_size") int imageSize);

    /**
     * As with every /plugins-api path here, the leading slash makes this resolve from the host
     * root. A base URL whose path ends in /api/ still yields
     * /plugins-api/protected/nspk/execute/link on the same host.
     */
    @POST("/plugins-api/protected/nspk/execute/link")
    Call<QrInfo> activateNspkQr(@Query("qrcId") String qrcId,
                                @Query("amount") BigDecimal amount,
                                @Query("receipt_external_id") String receiptExternalId,
                                @Query("trade_object_id") String tradeObjectId);

    /**
     * DELETE with query parameters only; the Void response type discards any body.
     */
    @DELETE("/plugins-api/protected/nspk/execute/link")
    Call<Void> deactivateNspkQr(@Query("qrcId") String qrcId,
                                @Query("paramsId") String paramsId,
                                @Query("trade_object_id") String tradeObjectId);

    /**
     * The test value is passed as a plain string query parameter alongside qrcId.
     */
    @POST("/plugins-api/protected/nspk/execute/test")
    Call<Void> startNspkQr(@Query("qrcId") String qrcId,
                           @Query("test") String test,
                           @Query("trade_object_id") String tradeObjectId);

    /**
     * All four identifiers are optional query values, and any null one is dropped.
     */
    @GET("/plugins-api/protected/nspk/execute/status")
    Call<QrStatus> getNspkQrStatus(@Query("qrcId") String qrcId,
                                   @Query("paramsId") String paramsId,
                                   @Query("receipt_external_id") String receiptExternalId,
                                   @Query("trade_object_id") String tradeObjectId);

    /**
     * The POST on the refund path returns a String; the GET on the same path below takes
     * opkcRefundRequestId and returns a QrRefundStatus.
     */
    @POST("/plugins-api/protected/nspk/execute/refund")
    Call<String> refundNspkQr(@Query("amount") BigDecimal amount,
                              @Query("trxId") String trxId,
                              @Query("receipt_external_id") String receiptExternalId,
                              @Query("trade_object_id") String tradeObjectId);

    @GET("/plugins-api/protected/nspk/execute/refund")
    Call<QrRefundStatus> refundNspkQrStatus(@Query("opkcRefundRequestId") String opkcRefundRequestId,
                                            @Query("trade_object_id") String tradeObjectId);

    /**
     * A GET lists QrLink entries for a trade object; createLink below POSTs to the same path and
     * returns one QrLink, with image_size as a primitive int that is always sent.
     */
    @GET("/plugins-api/protected/nspk/execute/links")
    Call<List<QrLink>> getNspkLinks(@Query("trade_object_id") String tradeObjectId);

    @POST("/plugins-api/protected/nspk/execute/links")
    Call<QrLink> createLink(@Query("name") String name,
                            @Query("image_size") int imageSize,
                            @Query("trade_object_id") String tradeObjectId);

    //SBP PROVIDERS
    @GET("/plugins-api/marketplace/provider/list/read")
    Call<List<SbpProvider>> getSbpProviders();

    /**
     * artifact_id is a path segment, so the configuration read targets
     * /plugins-api/protected/<id>/config from the host root.
     */
    @GET("/plugins-api/protected/{artifact_id}/config")
    Call<List<ParamInfo>> loadConfiguration(@Path("artifact_id") String id,
                                            @Query("organization_id") String organizationId);

    //PROPERTIES
    @GET("protected/properties")
    Call<Map<String, String>> getProperties(@Query("entity_id") String entityId,
                                            @Query("entity_type") EntityType entityType);

    //DEVICE
    @POST("protected/device_registration")
    Call<UserDeviceInfoDto> registerDevice(@Body UserDeviceInfoDto deviceIdentifier);

    //REGISTRATION
    @POST("registration/confirm")
    Call<ResponseBody> confirmRegistration(@Body RegistrationInfo registrationInfo);

    /**
     * Creates with POST and returns a Long; updateClient sends a PUT to the same resource with a
     * Long path id.
     */
    @POST("protected/clients")
    Call<Long> createClient(@Body ClientDto clientDto);

    @PUT("protected/clients/{id}")
    Call<ResponseBody> updateClient(@Path("id") Long id, @Body ClientDto clientDto);

    /**
     * Here the phone is a query value, unlike the SMS endpoints that put it in the path, so it is
     * query-encoded, and a '+' is sent as %2B.
     */
    @GET("protected/clients")
    Call<ClientDto> getClient(@Query("phone") String phone, @Query("organization_id") String organizationId);

    /**
     * keyword is optional and dropped when null.
     */
    @POST("protected/clients/list/read")
    Call<List<ClientDto>> getClients(@Query("organization_id") String organizationId, @Query("keyword") String keyword);

    @POST("protected/feature/list/read")
    Call<List<Feature>> getFeatures(@Query("organization_id") String organizationId);

    //PURCHASE ORDER DOCUMENT
    @POST("protected/{organization}/purchase_order_document")
    Call<DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem>>
    createDocument(@Path("organization") String organization,
                   @Body DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem> document);

    /**
     * Here the organization is a path segment, unlike most endpoints in this interface, which pass
     * organization_id as a query value.
     */
    @GET("protected/{organization}/purchase_order_document/{id}")
    Call<DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem>>
    getPurchaseOrderDocument(@Path("organization") String organization,
                             @Path("id") Long id);

    /**
     * The date range goes as optional query values, while the organization is part of the path.
     */
    @POST("protected/{organization}/purchase_order_document/list/read/details")
    Call<List<PurchaseDocumentContainer>>
    getListPurchaseOrderDocument(@Path("organization") String organization,
                                 @Query("begin_date") Long beginDate,
                                 @Query("end_date") Long endDate);

    //EGAIS
    @GET("protected/egais/utm")
    Call<EgaisUtm> getUtmByTradeObjectId(@Query("trade_object_id") String tradeObjectId);

    /**
     * alcCode is a path segment and organization_id a query value; getProducts below fetches many
     * products by posting the codes as the body.
     */
    @GET("protected/egais/products/{alcCode}")
    Call<EgaisProduct> getProduct(@Path("alcCode") String alcCode, @Query("organization_id") String organizationId);

    @POST("protected/egais/products/list/read")
    Call<List<EgaisProduct>> getProducts(@Query("organization_id") String organizationId, @Body List<String> alcCodes);

    /**
     * Posts to the same list path as getProducts but sends a barcode query instead of a body, so
     * the request body is empty.
     */
    @POST("protected/egais/products/list/read")
    Call<List<EgaisProduct>> getProductsWithBarcode(@Query("organization_id") String organizationId, @Query("barcode") String barcode);

    /**
     * utm_id is a boxed Long and mark a string; both are query values and each is dropped when
     * null.
     */
    @GET("protected/egais/marks")
    Call<EgaisMark> getMarkInfo(@Query("utm_id") Long utmId, @Query("mark") String mark);

    /**
     * Each status in the list becomes its own status parameter through Retrofit's string
     * conversion, which for an enum gives its name unless EgaisMarkStatus overrides toString.
     */
    @POST("protected/egais/marks/list/read")
    Call<List<EgaisMark>> getMarkList(@Query("utm_id") Long utmId, @Query("product_alc_code") String alcCode, @Query("status") List<EgaisMarkStatus> statuses);

    @POST("protected/egais/products/links/list/read")
    Call<List<EgaisProductLink>> getProductLinks(@Query("organization_id") String organizationId, @Body List<String> alcCodes);

    @POST("protected/egais/bottle_opening")
    Call<Long> createEgaisBottleOpening(@Body EgaisBottleOpening bottleOpening);

    /**
     * can_write_off is a nullable Boolean, so null omits that parameter, while the id list still
     * goes as the body.
     */
    @POST("protected/egais/bottle_opening/list/read")
    Call<List<EgaisBottleOpening>> getEgaisBottleOpenings(@Query("organization_id") String organizationId,
                                                    @Query("utm_id") Long utmId,
                                                    @Query("can_write_off") Boolean canWriteOff,
                                                    @Body List<Long> ids);

    //COMMUNAL SERVICES
    @POST("/plugins-api/protected/bris/execute/communal/client/list/read")
    Call<List<Client>> getCommunalClients(@Body GetClientsRequestBody body, @Query("organization_id") String organizationId);

    /**
     * These communal calls put the request DTO in the body and organization_id in the query, and
     * they resolve from the host root because of the leading slash.
     */
    @POST("/plugins-api/protected/bris/execute/communal/client/details")
    Call<ClientDetails> getCommunalClientDetails(@Body GetClientDetailsRequestBody body, @Query("organization_id") String organizationId);

    @POST("/plugins-api/protected/bris/execute/communal/payment")
    Call<ResponseBody> addCommunalPayment(@Body AddPaymentRequestBody body, @Query("organization_id") String organizationId);

    @POST("/plugins-api/protected/bris/execute/communal/indications")
    Call<ResponseBody> addCommunalIndication(@Query("meter_id") Long meterId, @Query("difference") BigDecimal difference, @Query("organization_id") String organizationId);

}
