package com.melrinia.cashdesk.hardware.atol.atol10.response;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.Error;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.OnlineValidation;

/**
 * Unless written by reflection, both objects read null and both booleans read false.
 */
public class MarkCodeValidationResponse {
    private Error driverError;
    private OnlineValidation onlineValidation;
    private boolean ready;
    /**true - если был отправлен запрос в интернет, и была получена проверка от ИОВ,
     * false - если запрос не был отправлен */
    private boolean sentImcRequest;

    public Error getDriverError() {
        return driverError;
    }

    public OnlineValidation getOnlineValidation() {
        return onlineValidation;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isSentImcRequest() {
        return sentImcRequest;
    }
}
