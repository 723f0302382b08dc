// Stand-in for ru.payme.PMCore.Network.Rest.Models.Responses.PurchaseResult of the PayMe SoftPOS
// SDK, which no registry serves.
package ru.payme.PMCore.Network.Rest.Models.Responses;

public class PurchaseResult {
    public String trans_id;
    public String message;

    public PurchaseResult() {
    }

    public PurchaseResult(String transId, String message) {
        this.trans_id = transId;
        this.message = message;
    }
}
