/*
 * Lists the selectable models of one register family. Each model is tied to an Android string
 * resource for its display name and to a KktType, and every constant, OTHER included, maps to
 * KktType.SHTRIH_M.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.shtrih;

import com.melrinia.cashdesk.mobile.kkt.bean.KktType;
import com.melrinia.cashdesk.mobile.orders.R;

public enum ShtrihModel {

    F01(R.string.shtrih_type_01F, KktType.SHTRIH_M),
    F02(R.string.shtrih_type_02F, KktType.SHTRIH_M),
    LIGHT(R.string.shtrih_type_light, KktType.SHTRIH_M),
    NANO(R.string.shtrih_type_nano, KktType.SHTRIH_M),
    SMARTPOS(R.string.shtrih_type_smartpos, KktType.SHTRIH_M),
    CARDF(R.string.shtrih_type_cardf, KktType.SHTRIH_M),
    ONLINE(R.string.shtrih_type_online, KktType.SHTRIH_M),
    POScenter(R.string.shtrih_type_poscenter, KktType.SHTRIH_M),
    OTHER(R.string.model_kkt_type_other, KktType.SHTRIH_M);

    /**
     * Строковый ресурс названия модели
     */
    public int nameResId;

    /**
     * Тип ККТ
     */
    public KktType kktType;


    /**
     * Both fields are public and not final, so any code can reassign them, and that changes the
     * value for every user of the constant.
     */
    ShtrihModel(final int nameResId, final KktType kktType) {
        this.nameResId = nameResId;
        this.kktType = kktType;
    }
}
