package com.melrinia.cashdesk.android.context;

import com.melrinia.cashdesk.android.core.permission.Permission;
import com.melrinia.cashdesk.android.prefs.BoolPref;
import com.melrinia.cashdesk.android.prefs.StringPref;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The signed-in user's session: who the user is, which organization and trade object are chosen,
 * the permission mask and the settings of the workplace. One instance lives in the singleton
 * component; it is Serializable so it can travel in navigation arguments.
 */
public class UserContext implements Serializable {
    private Long userId;
    private String login;
    private String accessToken;
    private String refreshToken;
    /** Time (ms) after which the access token counts as expired. */
    private Long expiration;
    private String firstName;
    private String lastName;
    private String patronymic;
    private String email;
    private String inn;
    private String position;
    private String userRole;
    private Long pictureId;
    private String deviceToken;
    private String deviceIdentifier;
    /** Time of the last successful profile sync; null until the profile has been synced. */
    private Long lastSync;
    /** Bit mask of granted permissions; bit n stands for the Permission with code n. */
    private BigInteger permissions = BigInteger.ZERO;
    private String currentOrganization;
    private String currentTradeOject;
    private List<String> tariffTypes;
    /** The workplace (cash desk) of the session on the server; null until one is chosen. */
    private Long workplaceId;
    /** The payment terminal of the workplace, for the EGAIS UTM look-up. */
    private String terminalId;
    /** The EGAIS subscriber code the tare look-ups go under. */
    private String subscriberCode;
    /** The branch of the organization the EGAIS look-ups go under. */
    private String branchId;
    private SupplierContext supplierContext;
    /** Effective settings (local prefs overlaid with workplace template values), by pref key. */
    private final HashMap<String, Object> properties = new HashMap<>();
    /** Settings as they came from the workplace template on the server, by pref key. */
    private final HashMap<String, Object> serverProperties = new HashMap<>();

    public String requiredOrgId() {
        if (currentOrganization == null) {
            throw new IllegalStateException("No organization is selected");
        }
        return currentOrganization;
    }

    public String requiredToId() {
        if (currentTradeOject == null) {
            throw new IllegalStateException("No trade object is selected");
        }
        return currentTradeOject;
    }

    public long requiredUserId() {
        if (userId == null) {
            throw new IllegalStateException("No user is signed in");
        }
        return userId;
    }

    public boolean hasPermission(Permission permission) {
        return permission.hasPermission(permissions);
    }

    /** True when the user may take at least one kind of payment. */
    public boolean paymentPermitted() {
        return hasPermission(Permission.RECEIPTS_CASH_PAYMENT)
                || hasPermission(Permission.RECEIPTS_CARD_PAYMENT)
                || hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT)
                || hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT)
                || hasPermission(Permission.RECEIPTS_OTHER_PAYMENT);
    }

    public boolean synced() {
        return lastSync != null;
    }

    /** Reads a boolean setting; values are stored as Boolean or as the string "true"/"false". */
    public boolean getBooleanProperty(BoolPref pref) {
        Object value = properties.get(pref.getKey());
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value != null) {
            String text = value.toString().trim();
            if ("true".equalsIgnoreCase(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text)) {
                return false;
            }
        }
        return pref.getDefaultValue();
    }

    public String getStringProperty(StringPref pref) {
        Object value = properties.get(pref.getKey());
        return value != null ? value.toString() : pref.getDefaultValue();
    }

    /** Full name: last name, first name, patronymic, skipping blank parts. */
    public String fio() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{lastName, firstName, patronymic}) {
            if (part != null && !part.trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }

    /** Last name followed by the initials, e.g. "Ivanov I. I.". */
    public String shortFio() {
        StringBuilder sb = new StringBuilder();
        if (lastName != null && !lastName.trim().isEmpty()) {
            sb.append(lastName.trim());
        }
        for (String part : new String[]{firstName, patronymic}) {
            if (part != null && !part.trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part.trim().charAt(0)).append('.');
            }
        }
        return sb.toString();
    }

    /** Name printed as the cashier when no other cashier name is given. */
    public String getUserForCashdesk() {
        return fio();
    }

    /**
     * Forgets the signed-in user: every value of the user and the session is reset; only the
     * device's identifier, which belongs to the device, is kept.
     */
    public void clear() {
        userId = null;
        login = null;
        accessToken = null;
        refreshToken = null;
        expiration = null;
        firstName = null;
        lastName = null;
        patronymic = null;
        email = null;
        inn = null;
        position = null;
        userRole = null;
        pictureId = null;
        deviceToken = null;
        lastSync = null;
        permissions = BigInteger.ZERO;
        currentOrganization = null;
        currentTradeOject = null;
        tariffTypes = null;
        workplaceId = null;
        terminalId = null;
        subscriberCode = null;
        branchId = null;
        supplierContext = null;
        properties.clear();
        serverProperties.clear();
    }

    /** Takes over every value of another context (the session passed in navigation arguments). */
    public void copy(UserContext other) {
        userId = other.userId;
        login = other.login;
        accessToken = other.accessToken;
        refreshToken = other.refreshToken;
        expiration = other.expiration;
        firstName = other.firstName;
        lastName = other.lastName;
        patronymic = other.patronymic;
        email = other.email;
        inn = other.inn;
        position = other.position;
        userRole = other.userRole;
        pictureId = other.pictureId;
        deviceToken = other.deviceToken;
        deviceIdentifier = other.deviceIdentifier;
        lastSync = other.lastSync;
        permissions = other.permissions;
        currentOrganization = other.currentOrganization;
        currentTradeOject = other.currentTradeOject;
        tariffTypes = other.tariffTypes != null ? new ArrayList<>(other.tariffTypes) : null;
        workplaceId = other.workplaceId;
        terminalId = other.terminalId;
        subscriberCode = other.subscriberCode;
        branchId = other.branchId;
        supplierContext = other.supplierContext;
        properties.clear();
        properties.putAll(other.properties);
        serverProperties.clear();
        serverProperties.putAll(other.serverProperties);
    }

    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
    public String getLogin() { return login; }
    public void setLogin(String login) { this.login = login; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getRefreshToken() { return refreshToken; }
    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }
    public Long getExpiration() { return expiration; }
    public void setExpiration(Long expiration) { this.expiration = expiration; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getPatronymic() { return patronymic; }
    public void setPatronymic(String patronymic) { this.patronymic = patronymic; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getInn() { return inn; }
    public void setInn(String inn) { this.inn = inn; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getUserRole() { return userRole; }
    public void setUserRole(String userRole) { this.userRole = userRole; }
    public Long getPictureId() { return pictureId; }
    public void setPictureId(Long pictureId) { this.pictureId = pictureId; }
    public String getDeviceToken() { return deviceToken; }
    public void setDeviceToken(String deviceToken) { this.deviceToken = deviceToken; }
    public String getDeviceIdentifier() { return deviceIdentifier; }
    public void setDeviceIdentifier(String deviceIdentifier) { this.deviceIdentifier = deviceIdentifier; }
    public Long getLastSync() { return lastSync; }
    public void setLastSync(Long lastSync) { this.lastSync = lastSync; }
    public BigInteger getPermissions() { return permissions; }
    public void setPermissions(BigInteger permissions) { this.permissions = permissions != null ? permissions : BigInteger.ZERO; }
    public String getCurrentOrganization() { return currentOrganization; }
    public void setCurrentOrganization(String currentOrganization) { this.currentOrganization = currentOrganization; }
    public String getCurrentTradeOject() { return currentTradeOject; }
    public void setCurrentTradeOject(String currentTradeOject) { this.currentTradeOject = currentTradeOject; }
    public Long getWorkplaceId() { return workplaceId; }
    public void setWorkplaceId(Long workplaceId) { this.workplaceId = workplaceId; }
    public String getTerminalId() { return terminalId; }
    public void setTerminalId(String terminalId) { this.terminalId = terminalId; }
    public String getSubscriberCode() { return subscriberCode; }
    public void setSubscriberCode(String subscriberCode) { this.subscriberCode = subscriberCode; }
    public String getBranchId() { return branchId; }
    public void setBranchId(String branchId) { this.branchId = branchId; }
    public SupplierContext getSupplierContext() { return supplierContext; }
    public void setSupplierContext(SupplierContext supplierContext) { this.supplierContext = supplierContext; }
    public List<String> getTariffTypes() { return tariffTypes; }
    public void setTariffTypes(List<String> tariffTypes) { this.tariffTypes = tariffTypes; }
    public HashMap<String, Object> getProperties() { return properties; }
    public HashMap<String, Object> getServerProperties() { return serverProperties; }
}
