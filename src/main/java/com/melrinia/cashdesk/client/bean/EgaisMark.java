package com.melrinia.cashdesk.client.bean;

/**
 * Сведения об алкогольной продукции
 */
public class EgaisMark {
    /**
     * Идентификатор организации
     */
    private String organizationId;

    /**
     * Номер утм в БД кассы
     */
    private Long utmId;

    /**
     * DataMatrix (base64), ограждающие пробелы рекомендованы как &lt;fnc1&gt;
     */
    private String mark;

    /**
     * Код товара
     */
    private String productAlcCode;

    /**
     * F2RegID, только для упаковок
     */
    private String f2RegId;

    /**
     * Статус марки (или упаковки)
     */
    private EgaisMarkStatus status;

    /**
     * Время создания
     */
    private Long created;

    /**
     * Время изменения
     */
    private Long changed;

    /**
     * @see EgaisMark#organizationId
     */
    public String getOrganizationId() {
        return organizationId;
    }

    /**
     * @see EgaisMark#utmId
     */
    public Long getUtmId() {
        return utmId;
    }

    /**
     * @see EgaisMark#mark
     */
    public String getMark() {
        // Returned exactly as stored. Nothing here decodes the base64 or checks its format.
        return mark;
    }

    /**
     * @see EgaisMark#productAlcCode
     */
    public String getProductAlcCode() {
        return productAlcCode;
    }

    /**
     * @see EgaisMark#f2RegId
     */
    public String getF2RegId() {
        // Meant to stay null for single items, since the field applies only to packages. Nothing
        // here enforces that.
        return f2RegId;
    }

    /**
     * @see EgaisMark#status
     */
    public EgaisMarkStatus getStatus() {
        // Null when the status was never set. There is no default constant.
        return status;
    }

    /**
     * @see EgaisMark#created
     */
    public Long getCreated() {
        // Unlike EgaisBottleOpening, this class does not state the unit of created or changed.
        // Nothing checks that changed is not earlier than created.
        return created;
    }

    /**
     * @see EgaisMark#changed
     */
    public Long getChanged() {
        return changed;
    }

    /**
     * @see EgaisMark#organizationId
     */
    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * @see EgaisMark#utmId
     */
    public void setUtmId(Long utmId) {
        this.utmId = utmId;
    }

    /**
     * @see EgaisMark#mark
     */
    public void setMark(String mark) {
        // Stored as given. The caller is responsible for the encoding and the group separators
        // described on the field.
        this.mark = mark;
    }

    /**
     * @see EgaisMark#productAlcCode
     */
    public void setProductAlcCode(String productAlcCode) {
        this.productAlcCode = productAlcCode;
    }

    /**
     * @see EgaisMark#f2RegId
     */
    public void setF2RegId(String f2RegId) {
        this.f2RegId = f2RegId;
    }

    /**
     * @see EgaisMark#status
     */
    public void setStatus(EgaisMarkStatus status) {
        this.status = status;
    }

    /**
     * @see EgaisMark#created
     */
    public void setCreated(Long created) {
        this.created = created;
    }

    /**
     * @see EgaisMark#changed
     */
    public void setChanged(Long changed) {
        this.changed = changed;
    }

    @Override
    public String toString() {
        // Prints the full mark. A null string field appears as 'null' in quotes, the same as the
        // text "null".
        return "EgaisMark{" +
                "organizationId='" + organizationId + '\'' +
                ", utmId=" + utmId +
                ", mark='" + mark + '\'' +
                ", productAlcCode='" + productAlcCode + '\'' +
                ", f2RegId='" + f2RegId + '\'' +
                ", status=" + status +
                ", created=" + created +
                ", changed=" + changed +
                '}';
    }
}
