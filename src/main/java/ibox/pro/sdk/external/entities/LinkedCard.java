package ibox.pro.sdk.external.entities;

import java.io.Serializable;

/**
 * A card linked to the customer during a payment.
 */
public class LinkedCard implements Serializable {
    private static final long serialVersionUID = 1L;
}
