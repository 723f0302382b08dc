package com.melrinia.cashdesk.egais.simplexml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One bottle of a cheque sent to the EGAIS transport module: its excise stamp, EAN, price and volume.
 */
@Root(name = "Bottle")
public class Bottle implements SimpleXmlMarker {

    @Attribute
    private String price;
    @Attribute
    private String barcode;
    @Attribute
    private String ean;
    @Attribute(required = false)
    private String volume;
}
