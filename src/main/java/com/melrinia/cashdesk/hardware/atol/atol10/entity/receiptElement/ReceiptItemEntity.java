package com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.AgentInfoEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.ImcParams;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.IndustryInfo;
import com.melrinia.cashdesk.android.atol.beans.entity.MarkingCode;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.ProductCodes;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.SupplierInfoEntity;
import com.melrinia.cashdesk.android.atol.beans.entity.VatEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.typeEnums.PaymentMethodType;
import com.melrinia.cashdesk.hardware.atol.atol10.typeEnums.PaymentObjectType;

/**
 * One receipt position. Required data goes in through a constructor and optional data through
 * chained setters that return this. Optional boxed fields stay null until set.
 */
public class ReceiptItemEntity extends ReceiptElementEntity {
    public static final String POSITION = "position";

    /** задаёт имя атрибута и задаёт значение атрибуту */

    private String additionalAttribute;
    /**
     * задаёт признак печати дополнительного реквизита
     * 1 — печатать 0 — не печатать. Значение по умолчанию: 1
     */
    private Boolean additionalAttributePrint;
    /**
     * Агентские данные.
     */
    private AgentInfoEntity agentInfo;
    /**
     * Код страны происхождения товара в соответствии с Общероссийским классификатором стран мира.
     */
    private String countryCode;
    /**
     * Регистрационный номер таможенной декларации в формате:
     * XXXXX/DDMMYY/YYYYYYY/BBBB,
     * где XXXXX/DDMMYY/YYYYYYY – код таможенного поста с датой таможенной декларации, BBBB – код вида таможенной декларации
     */
    private String customsDeclaration;
    /**
     * Номер отдела. Значение по умолчанию: 0
     */
    private int department;
    /**
     * Акциз с учётом копеек.
     */
    private Double exciseSum;
    /** Параметры кода маркировки */
    private ImcParams imcParams;
    /** Отраслевой реквизит предмета расчёта.*/
    private IndustryInfo industryInfo;
    /** Сумма скидки с учётом копеек. По умолчанию 0.0 */
    private double infoDiscontAmount;
    /** Код единицы измерения */
    private Integer measurementUnit;
    /** Имя товара или услуги. */
    private String name;
    /** Цена с учётом копеек. */
    private double price;
    /** Общее количество с учётом копеек */
    private double quantity;
    /** Код маркировки товара */
    private MarkingCode markingCode;
    /** Общая сумма с учётом копеек */
    private double amount;
    /** Признак способа расчета, см. PaymentMethodType */
    private String paymentMethod;
    /** Признак предмета расчета, см. PaymentObjectType */
    private String paymentObject;
    /** Продуктовые коды товара */
    private ProductCodes productCodes;
    /**
     * Расширенные данные поставщика (на момент расчета). Объект supplierInfo с полями:
     *  phones Массив телефонов поставщика
     *  name Имя поставщика
     *  vatin ИНН поставщика
     */
    private SupplierInfoEntity supplierInfo;
    private Boolean piece;
    /** Информация о ставке НДС */
    private VatEntity tax;

    /**
     * paymentMethod and paymentObject must be non-null, because their string forms are read here.
     * markingCode and vatEntity are stored as given and may be null.
     */
    public ReceiptItemEntity(String name, double price, double quantity, double amount, PaymentMethodType paymentMethod, PaymentObjectType paymentObject, MarkingCode markingCode, VatEntity vatEntity) {
        super(POSITION);
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        // amount is stored as passed and is not derived here. For example, price 10.5 and quantity
        // 2 do not force amount to 21.0, so the caller keeps them consistent.
        this.amount = amount;
        this.paymentMethod = paymentMethod.getStrPaymentMethodType();
        this.paymentObject = paymentObject.getStrPaymentObjectType();
        this.markingCode = markingCode;
        this.tax = vatEntity;
    }

    public ReceiptItemEntity setAdditionalAttribute(String additionalAttribute) {
        this.additionalAttribute = additionalAttribute;
        return this;
    }

    /**
     * Boxed Boolean: null leaves the print flag unset rather than false.
     */
    public ReceiptItemEntity setAdditionalAttributePrint(Boolean additionalAttributePrint) {
        this.additionalAttributePrint = additionalAttributePrint;
        return this;
    }

    public ReceiptItemEntity setAgentInfo(AgentInfoEntity agentInfo) {
        this.agentInfo = agentInfo;
        return this;
    }

    public ReceiptItemEntity setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public ReceiptItemEntity setCustomsDeclaration(String customsDeclaration) {
        this.customsDeclaration = customsDeclaration;
        return this;
    }

    /**
     * Primitive int: stays 0 if never set.
     */
    public ReceiptItemEntity setDepartment(int department) {
        this.department = department;
        return this;
    }

    /**
     * Boxed Double, so null clears the excise sum.
     */
    public ReceiptItemEntity setExciseSum(Double exciseSum) {
        this.exciseSum = exciseSum;
        return this;
    }

    public ReceiptItemEntity setImcParams(ImcParams imcParams) {
        this.imcParams = imcParams;
        return this;
    }

    public ReceiptItemEntity setIndustryInfo(IndustryInfo industryInfo) {
        this.industryInfo = industryInfo;
        return this;
    }

    /**
     * Stored as given; amount is not reduced by it here.
     */
    public ReceiptItemEntity setInfoDiscontAmount(double infoDiscontAmount) {
        this.infoDiscontAmount = infoDiscontAmount;
        return this;
    }

    public ReceiptItemEntity setMarkingCode(MarkingCode markingCode) {
        this.markingCode = markingCode;
        return this;
    }

    /**
     * Boxed Integer: null means no unit code.
     */
    public ReceiptItemEntity setMeasurementUnit(Integer measurementUnit) {
        this.measurementUnit = measurementUnit;
        return this;
    }

    /**
     * Converted to its string form at once, so a null argument throws.
     */
    public ReceiptItemEntity setPaymentMethod(PaymentMethodType paymentMethod) {
        this.paymentMethod = paymentMethod.getStrPaymentMethodType();
        return this;
    }

    /**
     * Same as setPaymentMethod: the string form is taken at once, and null throws.
     */
    public ReceiptItemEntity setPaymentObject(PaymentObjectType paymentObject) {
        this.paymentObject = paymentObject.getStrPaymentObjectType();
        return this;
    }

    public ReceiptItemEntity setProductCodes(ProductCodes productCodes) {
        this.productCodes = productCodes;
        return this;
    }

    public ReceiptItemEntity setSupplierInfo(SupplierInfoEntity supplierInfo) {
        this.supplierInfo = supplierInfo;
        return this;
    }

    public ReceiptItemEntity setTax(VatEntity tax) {
        this.tax = tax;
        return this;
    }

    /**
     * Same as the first constructor, except that markingCode is left null.
     */
    public ReceiptItemEntity(String name, double price, double quantity, double amount, PaymentMethodType paymentMethod, PaymentObjectType paymentObject, VatEntity tax) {
        super(POSITION);
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.amount = amount;
        this.paymentMethod = paymentMethod.getStrPaymentMethodType();
        this.paymentObject = paymentObject.getStrPaymentObjectType();
        this.tax = tax;
    }
}
