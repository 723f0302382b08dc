/*
 * Combines organization, device settings and Ofd settings into one registration result; all three
 * are required and stay non-null though reassignable.
 */
package com.melrinia.cashdesk.android.atol.beans.response

import com.melrinia.cashdesk.hardware.atol.atol10.entity.KktSettingsEntity
import com.melrinia.cashdesk.android.atol.beans.entity.OfdSettingsEntity
import com.melrinia.cashdesk.android.atol.beans.entity.OrganizationEntity

class RegistrationInfoResponse(
    var organization: OrganizationEntity,
    var device: KktSettingsEntity,
    var ofd: OfdSettingsEntity,
)
