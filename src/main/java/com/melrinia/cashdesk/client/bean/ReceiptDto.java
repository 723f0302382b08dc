/*
 * Holds one receipt's data as plain fields with getters and setters, plus a routine that spreads a
 * whole-receipt discount, given as an amount, over a list of item objects and a few derived values
 * such as change and a customer line. applyDiscount takes the items as an argument, changes their
 * discounts in place and stores their resulting total in totalAmount. The item list itself is not
 * kept. Inside applyDiscount the order of steps matters, because each call to totalSumWithDiscount
 * and each candidate check reads the items' current state, which earlier steps have already
 * changed. Many fields carry the transient modifier, so serializers that honour it leave them out.
 */
package com.melrinia.cashdesk.client.bean;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Besides totalAmount, applyDiscount leaves the receipt's own discount and discountType fields
 * untouched; only the passed items and totalAmount change.
 */
public class ReceiptDto {

    private Long id;
    private String receiptNumber;
    private ReceiptDtoType receiptType;
    private Boolean notified;
    private Long created;

    private String tradeObjectId;
    private String kkmId;

    private Long trueKkmId;

    /**
     * setStatusAndTime writes status and statusTime together, while setStatus changes only this
     * field.
     */
    private ReceiptDtoStatus status;
    /**
     * Epoch milliseconds when written through setStatusAndTime, taken from Calendar at the moment
     * of the call.
     */
    private Long statusTime;
    private String url;
    /**
     * applyDiscount overwrites this twice: first with the items' discounted total before the
     * receipt discount, then with the same sum afterwards. getCalculatedChance compares the
     * payment sum against it.
     */
    private BigDecimal totalAmount;
    private BigDecimal discount;
    private BigDecimal cashAmount;
    private BigDecimal cardAmount;
    private String cardTransactionId;
    private String cashierName;
    private String cashierInn;
    /**
     * Fields marked transient are skipped by serializers that honour the modifier, so after such a
     * round trip they hold their defaults: null, false or zero.
     */
    private transient String mainReceiptId;
    private transient String mainRefundReceiptId;
    private String customerName;
    private String customerInn;
    private String phoneNotificationAddress;
    private String emailNotificationAddress;
    private BigDecimal change;
    private Long fiscalSign;
    private Long fiscalDocumentNumber;
    private BigDecimal cashOutAmount;
    private transient String cashOutReceiptLinkId;
    private transient String error;
    private transient String organizationAddress;
    private transient String organizationName;
    private transient String organizationInn;
    private String           additional;
    private AdditionalInfo   additionalInfo;
    private String           customerAddress;
    private String           customerNote;
    private DiscountType     discountType;
    private String           organizationId;
    private String           externalId;
    private Long             shiftNumber;
    private transient Long   localReceiptNumber;
    private TaxSystemCodeDto taxSystem;
    private String           location;

    private Long onlineOrderId;

    private Long fiscalDriveNumber;
    private Long fiscalReceiptTime;

    private transient String receiptContent;

    private transient Integer syncStatus;

    private transient boolean printFlag;
    private transient boolean receiptPrinted;
    private transient boolean slipPrinted;

    /**
     * Only the values are used here: getCalculatedChance sums all of them and ignores the keys.
     */
    private Map<String, BigDecimal> paymentAmountsInfo;

    private transient String recreatedReceiptId;
    private transient Long fpId;

    private transient List<String> headers;
    private transient List<String> footers;
    /**
     * The two flags are separate: setLocalSynced and setLocalSync each write only their own field.
     */
    private transient boolean isLocalSynced;
    private transient boolean isLocalSync;

    private Long internalSession;
    private transient OrderAction orderAction;
    private transient InspectorAction inspectorAction;

    private CardProviderDtoType cardReaderProvider;

    private String                  customerBirthDay;
    private String                  customerCitizenship;
    private String                  customerDocumentCode;
    private transient String        customerPassport;
    private transient CustomerType  customerType;
    private String                  deviceToken;
    private String                  loyaltyClientId;
    private transient String        loyaltyInfo;
    private String                  loyaltyTransaction;
    private Long                    loyaltyPoints;
    private transient Long          mainPaymentId;
    private transient String        receiptCode;
    private String                  comment;

    private String mainUniqueId;


    /**
     * Распределяет скидку чека (в рублях) по позициям.
     */
    public void applyDiscount(List<ReceiptItemDto> items, BigDecimal amountFromClient) {
        // Starts from the items' current discounted prices, so discounts already on items count as
        // spent. The lines below derive amountToPay as total minus the client's amount, and
        // discountPercent as amount ÷ total, rounded half-up to four places and moved two places
        // right. Example: items A 600 (quantity one, no discount) and B 400 give 1000; a discount
        // of 150 leaves 850 to pay, and 0.1500 becomes 15.00. A zero total with a discount of zero
        // or less reaches that division, and BigDecimal.divide then throws ArithmeticException.
        totalAmount = totalSumWithDiscount(items);

        // Скидка не может превышать сумму чека.
        if (totalAmount.compareTo(amountFromClient) < 0) {
            // The check is strict, so a discount equal to the total passes and leaves zero to pay.
            // Nothing has been changed yet when this throws, so the items and totalAmount are
            // still as they were.
            throw new RuntimeException("Величина скидки не может быть больше суммы чека");
        }

        // Сумма, которую должны оплатить.
        BigDecimal amountToPay = MathUtils.subtract(new BigDecimal[]{totalAmount, amountFromClient});

        // На сколько процентов будет уменьшена цена каждой из позиций.
        BigDecimal discountPercent = amountFromClient.divide(totalAmount, 4, BigDecimal.ROUND_HALF_UP).movePointRight(2);

        // Ищем самую дорогую позицию с количеством 1 без скидки.
        ReceiptItemDto candidate = null;
        // The candidate is the one item left out of the percent pass that later takes the
        // remaining discount. An undiscounted quantity-one item is tried first; in the example
        // that is A at 600.
        candidate = findSingleItemWithoutDiscount(items);
        if (candidate == null) {
            // Fallback to the highest-priced quantity-one item that already has a discount. If
            // there is none, candidate stays null and the percent-only branch below runs.
            candidate = findSingleItem(items);

            // Проверяем выбранную позицию на скидку.
            if (candidate != null && candidate.getDiscount() != null) {
                // Only a percent discount is converted; a sum discount goes straight to the 98
                // percent check.
                if (candidate.getDiscountType() == DiscountType.PERCENT) {

                    // The per-unit discount amount and the position's price are read before the
                    // type switch, so the conversion keeps the same amount as a fixed sum.
                    BigDecimal discountSum = candidate.getDiscountPerItem(); // скидка на единицу
                    BigDecimal oldPrice = candidate.getPriceForAllDiscounted(); // сколько стоит позиция
                    candidate.setDiscountType(DiscountType.SUM);
                    candidate.setDiscount(discountSum);
                    // The price is read again after the switch because a fixed per-unit sum need
                    // not reproduce the percent price exactly.
                    BigDecimal newPrice = candidate.getPriceForAllDiscounted();// сколько стоит позиция

                    // если цена позиции изменилась, пересчитываем процент скидки
                    if (newPrice.compareTo(oldPrice) != 0) {
                        // The price change is added to the client's discount and divided by the
                        // total computed at the start, not a recomputed one. Example: a total of
                        // 100, a discount of 10 and a conversion that raises the price by 0.50
                        // give 10.50 ÷ 100 = 0.1050, so 10.50 percent.
                        discountPercent = MathUtils.sum(new BigDecimal[]{amountFromClient,
                            MathUtils.subtract(new BigDecimal[]{newPrice, oldPrice})}).divide(totalAmount, 4, BigDecimal.ROUND_HALF_UP)
                            .movePointRight(2);
                    }
                }
                // The item's own discount share is its total discount ÷ full price, to four
                // places, times 100. That share plus the receipt percent is truncated by
                // longValue, and if the result is above 98 the item's discount is dropped.
                // Example: 60.00 plus 40.00 gives 100. A zero full price makes this division
                // throw.
                if (MathUtils.sum(new BigDecimal[]{candidate.getDiscountForAllItems().divide(candidate.getPriceForAll(), 4, BigDecimal.ROUND_HALF_UP).movePointRight(2),
                    discountPercent}).longValue() > 98l) {
                    // Clearing both type and amount puts the item back at full price. The extra it
                    // now costs is absorbed through dif below, because dif is computed from the
                    // items' current prices.
                    candidate.setDiscountType(null);
                    candidate.setDiscount(null);
                }
            }
        }

        // Leaving the candidate out of the percent pass lets it take whatever remains, including
        // any rounding from the other items' percent discounts.
        if (candidate != null) {
            // Остальным позициям даём процентную скидку.
            for (ReceiptItemDto item : items) {
                if (item.getId() != candidate.getId()) {
                    // Each other item, whatever its quantity or existing discount, gets the same
                    // percent on its already discounted price.
                    item.addPercentDiscountOnDiscountedPrice(discountPercent);
                }
            }
            // Остаток скидки относим на выбранную позицию.
            BigDecimal dif = MathUtils.subtract(new BigDecimal[]{totalSumWithDiscount(items), amountToPay});
            // dif is what the items still cost above amountToPay. In the example, B loses 15% and
            // costs 340, the total is 940 and amountToPay is 850, so dif is 90; A gets 90 off and
            // ends at 510, bringing the total to 850.
            if (dif.compareTo(candidate.getPriceForAllDiscounted()) > 0) {
                // Capping at the candidate's own discounted price keeps it from going below zero.
                // Any excess beyond that stays in the total, which then remains above amountToPay.
                candidate.addDiscount(candidate.getPriceForAllDiscounted());
            } else {
                candidate.addDiscount(dif);
            }
        } else {
            // With no quantity-one item, every item gets the same percent and no single item takes
            // the remainder.
            for (ReceiptItemDto item : items) {
                item.addPercentDiscountOnDiscountedPrice(discountPercent);
            }
            BigDecimal dif = MathUtils.subtract(new BigDecimal[]{totalSumWithDiscount(items), amountToPay});
        }

        // Recomputed from the items rather than set to amountToPay, so the field always matches
        // what the items now cost.
        totalAmount = totalSumWithDiscount(items);
    }

    /**
     * Returns the highest-priced item with a quantity of one that already has a discount, or null
     * if there is none. Quantity is tested by moving the point three places and truncating, so
     * 1.0004 counts as one while 0.9999 does not. Because the price comparison is strict, equal
     * prices keep the earlier item.
     */
    private ReceiptItemDto findSingleItem(List<ReceiptItemDto> items) {
        ReceiptItemDto result = null;
        for (ReceiptItemDto item : items) {
            if (item.getQuantity().movePointRight(3).longValue() == 1000l) {
                // количество равно 1

                if (item.getDiscount() != null // позиция со скидкой
                    && (result == null || // не выбрано
                    result.getPrice().compareTo(item.getPrice()) < 0)) // цена больше
                {
                    result = item;
                }
            }
        }
        return result;
    }

    /**
     * Same scan as findSingleItem with the discount test reversed: only items whose discount is
     * null qualify, with the same quantity and tie rules.
     */
    private ReceiptItemDto findSingleItemWithoutDiscount(List<ReceiptItemDto> items) {
        ReceiptItemDto result = null;
        for (ReceiptItemDto item : items) {
            if (item.getQuantity().movePointRight(3).longValue() == 1000l) {
                // количество равно 1

                if (item.getDiscount() == null // позиция без скидки
                    && (result == null || // не выбрано
                    result.getPrice().compareTo(item.getPrice()) < 0)) // цена больше
                {
                    result = item;
                }
            }
        }
        return result;
    }

    /**
     * Adds getPriceForAllDiscounted of each item, starting from zero, so an empty list gives zero.
     * It is static and reads only the list, so each call reflects the discounts applied so far.
     */
    private static BigDecimal totalSumWithDiscount(List<ReceiptItemDto> items) {
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (ReceiptItemDto item : items) {
            totalAmount = MathUtils.sum(new BigDecimal[]{totalAmount, item.getPriceForAllDiscounted()});
        }
        return totalAmount;
    }


    public String getAdditional() {
        return additional;
    }

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * Returns the payments in excess of totalAmount, otherwise zero. A null or empty payment map
     * counts as a sum of zero, and a null total also gives zero. Example: 500 and 600 against a
     * total of 1000 give 100; payments of 900 give zero, not a negative amount.
     */
    public BigDecimal getCalculatedChance() {
        BigDecimal sum = BigDecimal.ZERO;
        if (getPaymentAmountsInfo() != null && !getPaymentAmountsInfo().isEmpty()) {
            sum = MathUtils.sum(getPaymentAmountsInfo().values().toArray(new BigDecimal[getPaymentAmountsInfo().size()]));
        }
        if (getTotalAmount() != null && sum.compareTo(getTotalAmount()) > 0) {
            return MathUtils.subtract(new BigDecimal[]{sum, getTotalAmount()});
        }
        return BigDecimal.ZERO;
    }

    public BigDecimal getCardAmount() {
        return cardAmount;
    }

    public CardProviderDtoType getCardReaderProvider() {
        return cardReaderProvider;
    }

    public String getCardTransactionId() {
        return cardTransactionId;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public String getCashierInn() {
        return cashierInn;
    }

    public String getCashierName() {
        return cashierName;
    }

    public BigDecimal getCashOutAmount() {
        return cashOutAmount;
    }

    public String getCashOutReceiptLinkId() {
        return cashOutReceiptLinkId;
    }

    public BigDecimal getChange() {
        return change;
    }

    public String getComment() {
        return comment;
    }

    public Long getCreated() {
        return created;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerBirthDay() {
        return customerBirthDay;
    }

    public String getCustomerCitizenship() {
        return customerCitizenship;
    }

    public String getCustomerDocumentCode() {
        return customerDocumentCode;
    }

    /**
     * Emptiness is judged by PlaintUtils.isEmpty. If both name and passport are non-empty they are
     * joined with one space. If the name is empty the passport is returned as it is, even when it
     * is itself empty or null.
     */
    public String getCustomerInfo() {
        String customerInfo = PlaintUtils.isEmpty(this.getCustomerName()) ?
            this.getCustomerPassport() :
            PlaintUtils.isEmpty(this.getCustomerPassport()) ?
                this.getCustomerName() :
                this.getCustomerName() + " " + this.getCustomerPassport();
        return customerInfo;
    }

    public String getCustomerInn() {
        return customerInn;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNote() {
        return this.customerNote;
    }

    public String getCustomerPassport() {
        return customerPassport;
    }

    public CustomerType getCustomerType() {
        return customerType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public DiscountType getDiscountType() {
        return discountType;
    }

    public String getEmailNotificationAddress() {
        return emailNotificationAddress;
    }

    public String getError() {
        return error;
    }

    public String getExternalId() {
        return this.externalId;
    }

    public Long getFiscalDocumentNumber() {
        return fiscalDocumentNumber;
    }

    public Long getFiscalDriveNumber() {
        return this.fiscalDriveNumber;
    }

    public Long getFiscalReceiptTime() {
        return this.fiscalReceiptTime;
    }

    public Long getFiscalSign() {
        return fiscalSign;
    }

    public List<String> getFooters() {
        return footers;
    }

    public List<String> getHeaders() {
        return headers;
    }

    public Long getId() {
        return this.id;
    }

    public InspectorAction getInspectorAction() {
        return this.inspectorAction;
    }

    public Long getInternalSession() {
        return internalSession;
    }

    public String getKkmId() {
        return kkmId;
    }

    public Long getLocalReceiptNumber() {
        return this.localReceiptNumber;
    }

    public String getLocation() {
        return location;
    }

    public String getLoyaltyClientId() {
        return loyaltyClientId;
    }

    public String getLoyaltyInfo() {
        return loyaltyInfo;
    }

    public Long getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public String getLoyaltyTransaction() {
        return loyaltyTransaction;
    }

    public Long getMainPaymentId() {
        return mainPaymentId;
    }

    public String getMainReceiptId() {
        return mainReceiptId;
    }

    public String getMainRefundReceiptId() {
        return mainRefundReceiptId;
    }

    public String getMainUniqueId() {
        return mainUniqueId;
    }

    public Boolean getNotified() {
        return notified;
    }

    public Long getOnlineOrderId() {
        return onlineOrderId;
    }

    public OrderAction getOrderAction() {
        return this.orderAction;
    }

    public String getOrganizationAddress() {
        return organizationAddress;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationInn() {
        return organizationInn;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public Map<String, BigDecimal> getPaymentAmountsInfo() {
        return paymentAmountsInfo;
    }

    public String getPhoneNotificationAddress() {
        return phoneNotificationAddress;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public String getReceiptContent() {
        return receiptContent;
    }

    public Long getFpId() {
        return fpId;
    }

    public String getReceiptNumber() {
        return this.receiptNumber;
    }

    public ReceiptDtoType getReceiptType() {
        return receiptType;
    }

    public String getRecreatedReceiptId() {
        return recreatedReceiptId;
    }

    public Long getShiftNumber() {
        return this.shiftNumber;
    }

    public ReceiptDtoStatus getStatus() {
        return status;
    }

    public Long getStatusTime() {
        return statusTime;
    }

    public Integer getSyncStatus() {
        return syncStatus;
    }

    public TaxSystemCodeDto getTaxSystem() {
        return this.taxSystem;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public String getTradeObjectId() {
        return tradeObjectId;
    }

    public Long getTrueKkmId() {
        return trueKkmId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLocalSync() {
        return isLocalSync;
    }

    public boolean isLocalSynced() {
        return isLocalSynced;
    }

    /**
     * True for PURCHASE and PURCHASE_RETURN whatever the card data, and for SALE_RETURN only when
     * no card transaction id is stored. SALE, any other type and a null type give false.
     */
    public boolean isNoNeedProcessCardTransaction() {
        return this.getReceiptType() == ReceiptDtoType.PURCHASE ||
            this.getReceiptType() == ReceiptDtoType.PURCHASE_RETURN ||
            (this.getReceiptType() == ReceiptDtoType.SALE_RETURN && getCardTransactionId() == null);
    }

    /**
     * True only for PURCHASE and SALE; a null type gives false.
     */
    public boolean isPayment() {
        return this.getReceiptType() != null && (this.getReceiptType() == ReceiptDtoType.PURCHASE || this.getReceiptType() == ReceiptDtoType.SALE);
    }

    public boolean isPrintFlag() {
        return printFlag;
    }

    public boolean isReceiptPrinted() {
        return receiptPrinted;
    }

    public boolean isSlipPrinted() {
        return slipPrinted;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setCardAmount(BigDecimal cardAmount) {
        this.cardAmount = cardAmount;
    }

    public void setCardReaderProvider(CardProviderDtoType cardReaderProvider) {
        this.cardReaderProvider = cardReaderProvider;
    }

    public void setCardTransactionId(String cardTransactionId) {
        this.cardTransactionId = cardTransactionId;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setCashierInn(String cashierInn) {
        this.cashierInn = cashierInn;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public void setCashOutAmount(BigDecimal cashOutAmount) {
        this.cashOutAmount = cashOutAmount;
    }

    public void setCashOutReceiptLinkId(String cashOutReceiptLinkId) {
        this.cashOutReceiptLinkId = cashOutReceiptLinkId;
    }

    public void setChange(BigDecimal change) {
        this.change = change;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    /**
     * These three customer setters return this so that calls can be chained, unlike the other
     * setters, which return nothing.
     */
    public ReceiptDto setCustomerBirthDay(String customerBirthDay) {
        this.customerBirthDay = customerBirthDay;
        return this;
    }

    public ReceiptDto setCustomerCitizenship(String customerCitizenship) {
        this.customerCitizenship = customerCitizenship;
        return this;
    }

    public ReceiptDto setCustomerDocumentCode(String customerDocumentCode) {
        this.customerDocumentCode = customerDocumentCode;
        return this;
    }

    public void setCustomerInn(String customerInn) {
        this.customerInn = customerInn;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public void setCustomerPassport(String customerPassport) {
        this.customerPassport = customerPassport;
    }

    public void setCustomerType(CustomerType customerType) {
        this.customerType = customerType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setDiscountType(DiscountType discountType) {
        this.discountType = discountType;
    }

    public void setEmailNotificationAddress(String emailNotificationAddress) {
        this.emailNotificationAddress = emailNotificationAddress;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFiscalDocumentNumber(Long fiscalDocumentNumber) {
        this.fiscalDocumentNumber = fiscalDocumentNumber;
    }

    public void setFiscalDriveNumber(Long fiscalDriveNumber) {
        this.fiscalDriveNumber = fiscalDriveNumber;
    }

    public void setFiscalReceiptTime(Long fiscalReceiptTime) {
        this.fiscalReceiptTime = fiscalReceiptTime;
    }

    public void setFiscalSign(Long fiscalSign) {
        this.fiscalSign = fiscalSign;
    }

    public void setFooters(List<String> footers) {
        this.footers = footers;
    }

    public void setFpId(Long fpId) {
        this.fpId = fpId;
    }

    public void setHeaders(List<String> headers) {
        this.headers = headers;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInspectorAction(InspectorAction inspectorAction) {
        this.inspectorAction = inspectorAction;
    }

    public void setInternalSession(Long internalSession) {
        this.internalSession = internalSession;
    }

    public void setKkmId(String kkmId) {
        this.kkmId = kkmId;
    }

    public void setLocalReceiptNumber(Long localReceiptNumber) {
        this.localReceiptNumber = localReceiptNumber;
    }

    public void setLocalSync(boolean isLocalSync) {
        this.isLocalSync = isLocalSync;
    }

    public void setLocalSynced(boolean isLocalSynced) {
        this.isLocalSynced = isLocalSynced;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLoyaltyClientId(String loyaltyClientId) {
        this.loyaltyClientId = loyaltyClientId;
    }

    public void setLoyaltyInfo(String loyaltyInfo) {
        this.loyaltyInfo = loyaltyInfo;
    }

    public void setLoyaltyPoints(Long loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public void setLoyaltyTransaction(String loyaltyTransaction) {
        this.loyaltyTransaction = loyaltyTransaction;
    }

    public void setMainPaymentId(Long mainPaymentId) {
        this.mainPaymentId = mainPaymentId;
    }

    public void setMainReceiptId(String mainReceiptId) {
        this.mainReceiptId = mainReceiptId;
    }

    public void setMainRefundReceiptId(String mainRefundReceiptId) {
        this.mainRefundReceiptId = mainRefundReceiptId;
    }

    public void setMainUniqueId(String mainUniqueId) {
        this.mainUniqueId = mainUniqueId;
    }

    public void setNotified(Boolean notified) {
        this.notified = notified;
    }

    public void setOnlineOrderId(Long onlineOrderId) {
        this.onlineOrderId = onlineOrderId;
    }

    public void setOrderAction(OrderAction orderAction) {
        this.orderAction = orderAction;
    }

    public void setOrganizationAddress(String organizationAddress) {
        this.organizationAddress = organizationAddress;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationInn(String organizationInn) {
        this.organizationInn = organizationInn;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setPaymentAmountsInfo(Map<String, BigDecimal> paymentAmountsInfo) {
        this.paymentAmountsInfo = paymentAmountsInfo;
    }

    public void setPhoneNotificationAddress(String phoneNotificationAddress) {
        this.phoneNotificationAddress = phoneNotificationAddress;
    }

    public void setPrintFlag(boolean printFlag) {
        this.printFlag = printFlag;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public void setReceiptContent(String receiptContent) {
        this.receiptContent = receiptContent;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setReceiptPrinted(boolean receiptPrinted) {
        this.receiptPrinted = receiptPrinted;
    }

    public void setReceiptType(ReceiptDtoType receiptType) {
        this.receiptType = receiptType;
    }

    public void setRecreatedReceiptId(String recreatedReceiptId) {
        this.recreatedReceiptId = recreatedReceiptId;
    }

    public void setShiftNumber(Long shiftNumber) {
        this.shiftNumber = shiftNumber;
    }

    public void setSlipPrinted(boolean slipPrinted) {
        this.slipPrinted = slipPrinted;
    }

    public void setStatus(ReceiptDtoStatus status) {
        this.status = status;
    }

    /**
     * Sets the status first, then stamps statusTime with the current time in epoch milliseconds,
     * so both change in one call.
     */
    public void setStatusAndTime(ReceiptDtoStatus status) {
        this.setStatus(status);
        this.setStatusTime(Calendar.getInstance().getTimeInMillis());
    }

    public void setStatusTime(Long statusTime) {
        this.statusTime = statusTime;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setTaxSystem(TaxSystemCodeDto taxSystem) {
        this.taxSystem = taxSystem;
    }

    /**
     * A value set here is replaced whenever applyDiscount runs, since that method writes
     * totalAmount from the items.
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTradeObjectId(String tradeObjectId) {
        this.tradeObjectId = tradeObjectId;
    }

    public void setTrueKkmId(Long trueKkmId) {
        this.trueKkmId = trueKkmId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
