/*
 * At class load it builds a CommParaStruc and parses the content URIs of the telephony carrier
 * table and of its preferred APN. It also nests the IAPNOper interface and the abstract CertInfo
 * base that CertInfoImpl extends.
 */
package com.raldeza.vanstone.trans.api;

import android.net.Uri;

import com.raldeza.vanstone.trans.api.struct.CommParaStruc;

import java.util.UUID;

public class CommApi {
    static {
        UUID.fromString("");
        new CommParaStruc();
        Uri.parse("content://telephony/carriers");
        Uri.parse("content://telephony/carriers/preferapn");
    }

    public static interface IAPNOper {}

     public static abstract class CertInfo {}

}
