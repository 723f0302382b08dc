package ibox.pro.sdk.external.entities;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One card transaction as the payment service reports it.
 */
public class TransactionItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private boolean signatureRequired;
    private String terminalName;
    private HashMap<String, String> emvData;
    private Card card;

    public String getID() {
        return id;
    }

    public boolean getSignatureRequired() {
        return signatureRequired;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public HashMap<String, String> getEMVData() {
        return emvData;
    }

    public Card getCard() {
        return card;
    }

    /** The card a transaction was made with. */
    public static class Card implements Serializable {
        private static final long serialVersionUID = 1L;

        private String panHash;

        public String getPanHash() {
            return panHash;
        }
    }
}
