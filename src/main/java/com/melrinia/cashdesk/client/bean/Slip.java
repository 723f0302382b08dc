/*
 * Holds the printable details of a card operation: the operation name, client and operator,
 * terminal and card data, amount and commission, approval and application fields, and the full
 * slip text. Every field is a String except amount and commission, which are float. The date is
 * kept as text with no parsing. There is no explicit constructor, so instances start with null
 * strings and zero amounts and are filled through setters. toString prints all twenty fields in
 * declaration order.
 */
package com.melrinia.cashdesk.client.bean;

public class Slip {
    private String actionName;
    private String clientName;
    private String address;
    
    private String operatorName;
    /**
     * Plain text, so no format is checked or enforced in this class.
     */
    private String date;
    private String terminal;
    private String id;
    private String card;
    
    private String cardType;
    private String cardholder;
    /**
     * A float, so values such as 0.1 are held only approximately, unlike the BigDecimal amounts in
     * ReceiptItemDto.
     */
    private float amount;
    /**
     * Also a float and defaults to 0 when never set, so a zero cannot be told apart from a missing
     * value.
     */
    private float commission;
    private String description;
    private String approvalNumber;
    private String rrn;
    private String aid;
    private String applicationName;
    private String appVersion;
    private String authType;
    /**
     * The whole slip as a single String, held alongside the separate fields rather than built from
     * them.
     */
    private String receiptContent;

    public String getActionName() {
        return actionName;
    }

    public String getAddress() {
        return address;
    }

    public String getAid() {
        return aid;
    }

    public float getAmount() {
        return amount;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public String getAuthType() {
        return authType;
    }

    public String getCard() {
        return card;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardholder() {
        return cardholder;
    }

    public String getClientName() {
        return clientName;
    }

    public float getCommission() {
        return commission;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getReceiptContent() {
        return receiptContent;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setReceiptContent(String receiptContent) {
        this.receiptContent = receiptContent;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    @Override
    public String toString() {
        // Quotes each String field and prints the two floats unquoted, card and cardholder
        // included.
        return "Slip{" +
                "actionName='" + actionName + '\'' +
                ", clientName='" + clientName + '\'' +
                ", address='" + address + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", date='" + date + '\'' +
                ", terminal='" + terminal + '\'' +
                ", id='" + id + '\'' +
                ", card='" + card + '\'' +
                ", cardType='" + cardType + '\'' +
                ", cardholder='" + cardholder + '\'' +
                ", amount=" + amount +
                ", commission=" + commission +
                ", description='" + description + '\'' +
                ", approvalNumber='" + approvalNumber + '\'' +
                ", rrn='" + rrn + '\'' +
                ", aid='" + aid + '\'' +
                ", applicationName='" + applicationName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", authType='" + authType + '\'' +
                ", receiptContent='" + receiptContent + '\'' +
                '}';
    }
}
