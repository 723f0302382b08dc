// Stand-in for ru.payme.PMCore.PMEngineEvents of the PayMe SoftPOS SDK, which no registry serves:
// the callbacks PMEngine reports to.
package ru.payme.PMCore;

import ru.payme.PMCore.Network.Rest.Models.Responses.LoginResponse;

public interface PMEngineEvents {

    void errorOccured(int errorCode, String errorMessage);

    void loginSuccess(LoginResponse loginResponse);

    void paymentStatusUpdated(PMEngine.PMStatus status, Object data);

    void reversalPaymentResult(String transactionId, int errorCode);
}
