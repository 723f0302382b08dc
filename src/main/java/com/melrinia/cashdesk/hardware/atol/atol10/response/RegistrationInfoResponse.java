/*
 * Registration data split into device settings, ofd settings and organization, all exposed
 * read-only.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.response;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.KktSettingsEntity;
import com.melrinia.cashdesk.android.atol.beans.entity.OfdSettingsEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.OrganizationEntity;

public class RegistrationInfoResponse {
    private KktSettingsEntity device;
    /**
     * This type comes from the android beans package, unlike the other two entities from
     * atol10.entity, so changes there affect this response too.
     */
    private OfdSettingsEntity ofd;
    private OrganizationEntity organization;

    public KktSettingsEntity getDevice() {
        return device;
    }

    public OfdSettingsEntity getOfd() {
        return ofd;
    }

    public OrganizationEntity getOrganization() {
        return organization;
    }
}
