/*
 * Builds a fiscal receipt request: the constructors set the type from a ReceiptType, the taxation
 * type from a TaxSystemType, and the items, payments and total. Every other field, such as
 * operator, client, agent, supplier, company, correction details and marking-code validation, is
 * optional and set through setters that return the same instance for chaining. Setters store their
 * arguments as given, with no checks or conversions.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.AgentInfoEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.ClientInfoEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.CompanyInfoEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.IndustryInfo;
import com.melrinia.cashdesk.android.atol.beans.entity.OperationInfo;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.OperatorInfoEntity;
import com.melrinia.cashdesk.android.atol.beans.entity.PaymentEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.SupplierInfoEntity;
import com.melrinia.cashdesk.android.atol.beans.entity.VatEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement.ReceiptElementEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.typeEnums.ReceiptType;
import com.melrinia.cashdesk.hardware.atol.atol10.typeEnums.TaxSystemType;

public class PrintReceiptRequest extends AbstractRequest {

    private String taxationType;
    private OperatorInfoEntity operator;
    private ClientInfoEntity clientInfo;
    private ReceiptElementEntity[] items;
    private PaymentEntity[] payments;
    private VatEntity[] taxes;
    /**
     * Receipt total held as a double; nothing here compares it with the sum of items or payments.
     */
    private double total;
    private String correctionType;
    private String correctionBaseDate;
    private String correctionBaseNumber;
    private AgentInfoEntity agentInfo;
    private SupplierInfoEntity supplierInfo;
    private CompanyInfoEntity companyInfo;
    /**
     * Boxed Boolean, so it stays null until setValidateMarkingCodes is called, unlike
     * electronically, which defaults to false.
     */
    private Boolean validateMarkingCodes;
    private boolean electronically;
    private IndustryInfo industryInfo;
    private OperationInfo operationInfo;
    private String fnsUrl;
    private String paymentsAddress;
    private String paymentsPlace;
    private String machineNumber;


    public PrintReceiptRequest(ReceiptType receiptType, TaxSystemType taxSystem, ReceiptElementEntity[] items, PaymentEntity[] payments, double total) {
        super(receiptType.getStrReceiptType());
        // Stores the enum's string form; setTaxationType can later replace it with any raw string.
        this.taxationType = taxSystem.getStrTaxSystem();
        this.items = items;
        this.payments = payments;
        this.total = total;
    }

    /**
     * Same as the first constructor, but also sets the electronic flag.
     */
    public PrintReceiptRequest(ReceiptType receiptType, TaxSystemType taxSystem, ReceiptElementEntity[] items, PaymentEntity[] payments, double total, boolean electronically) {
        super(receiptType.getStrReceiptType());
        this.taxationType = taxSystem.getStrTaxSystem();
        this.items = items;
        this.payments = payments;
        this.total = total;
        this.electronically = electronically;
    }

    public PrintReceiptRequest setAgentInfo(AgentInfoEntity agentInfo) {
        this.agentInfo = agentInfo;
        return this;
    }

    public PrintReceiptRequest setClientInfo(ClientInfoEntity clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public PrintReceiptRequest setCompanyInfo(CompanyInfoEntity companyInfo) {
        this.companyInfo = companyInfo;
        return this;
    }

    /**
     * Takes the date as ready-made text, whereas CorrectionReceiptRequest formats a Date itself.
     */
    public PrintReceiptRequest setCorrectionBaseDate(String correctionBaseDate) {
        this.correctionBaseDate = correctionBaseDate;
        return this;
    }

    public PrintReceiptRequest setCorrectionBaseNumber(String correctionBaseNumber) {
        this.correctionBaseNumber = correctionBaseNumber;
        return this;
    }

    /**
     * Takes the correction type as a raw string rather than the CorrectionType enum, so its value
     * is not checked here.
     */
    public PrintReceiptRequest setCorrectionType(String correctionType) {
        this.correctionType = correctionType;
        return this;
    }

    public PrintReceiptRequest setElectronically(boolean electronically) {
        this.electronically = electronically;
        return this;
    }

    public PrintReceiptRequest setFnsUrl(String fnsUrl) {
        this.fnsUrl = fnsUrl;
        return this;
    }

    public PrintReceiptRequest setIndustryInfo(IndustryInfo industryInfo) {
        this.industryInfo = industryInfo;
        return this;
    }

    public PrintReceiptRequest setMachineNumber(String machineNumber) {
        this.machineNumber = machineNumber;
        return this;
    }

    public PrintReceiptRequest setOperationInfo(OperationInfo operationInfo) {
        this.operationInfo = operationInfo;
        return this;
    }

    public PrintReceiptRequest setOperator(OperatorInfoEntity operator) {
        this.operator = operator;
        return this;
    }

    public PrintReceiptRequest setPaymentsAddress(String paymentsAddress) {
        this.paymentsAddress = paymentsAddress;
        return this;
    }

    public PrintReceiptRequest setPaymentsPlace(String paymentsPlace) {
        this.paymentsPlace = paymentsPlace;
        return this;
    }

    public PrintReceiptRequest setSupplierInfo(SupplierInfoEntity supplierInfo) {
        this.supplierInfo = supplierInfo;
        return this;
    }

    public PrintReceiptRequest setTaxationType(String taxationType) {
        this.taxationType = taxationType;
        return this;
    }

    /**
     * Varargs, so calling with no arguments stores an empty array rather than null.
     */
    public PrintReceiptRequest setTaxes(VatEntity... vats) {
        this.taxes = vats;
        return this;
    }
    /**
     * Passing null is allowed and resets the field to its unset state.
     */
    public PrintReceiptRequest setValidateMarkingCodes(Boolean validateMarkingCodes){
        this.validateMarkingCodes = validateMarkingCodes;
        return this;
    }
}
