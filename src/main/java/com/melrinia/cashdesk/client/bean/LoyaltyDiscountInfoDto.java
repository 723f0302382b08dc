/*
 * Collects the loyalty outcome for one client: a discount amount and its type, a Long score, two
 * ticket objects, a receipt text and a list of receipt items. Fields are set either through the
 * five-argument constructor or through setters, with no checks between them.
 */
package com.melrinia.cashdesk.client.bean;

import java.math.BigDecimal;
import java.util.List;

public class LoyaltyDiscountInfoDto {
    private String clientId;
    private BigDecimal discount;
    private DiscountType discountType;
    /**
     * score is a boxed Long, so it may be null; it is independent of discount, and nothing here
     * derives one from the other.
     */
    private Long score;
    private LoyaltyTicketDto ticket;
    private LoyaltyTicketDto estTicket;
    private String loyaltyReceiptContent;
    /**
     * The list is kept by reference as passed to setReceiptItems, so changes the caller makes to
     * it are visible here.
     */
    private List<ReceiptItemDto> receiptItems;

    /**
     * The no-argument constructor leaves all fields null.
     */
    public LoyaltyDiscountInfoDto() {
    }

    public String getClientId() {
        return clientId;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public DiscountType getDiscountType() {
        return discountType;
    }

    public LoyaltyTicketDto getEstTicket() {
        return estTicket;
    }

    public String getLoyaltyReceiptContent() {
        return loyaltyReceiptContent;
    }

    public List<ReceiptItemDto> getReceiptItems() {
        return receiptItems;
    }

    public Long getScore() {
        return score;
    }

    public LoyaltyTicketDto getTicket() {
        return ticket;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setDiscountType(DiscountType discountType) {
        this.discountType = discountType;
    }

    public void setEstTicket(LoyaltyTicketDto estTicket) {
        this.estTicket = estTicket;
    }

    public void setLoyaltyReceiptContent(String loyaltyReceiptContent) {
        this.loyaltyReceiptContent = loyaltyReceiptContent;
    }

    public void setReceiptItems(List<ReceiptItemDto> receiptItems) {
        this.receiptItems = receiptItems;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setTicket(LoyaltyTicketDto ticket) {
        this.ticket = ticket;
    }

    @Override
    public String toString() {
        // Prints every field except receiptItems; the two tickets print through their own
        // toString.
        return "LoyaltyDiscountInfoDto{" +
                "clientId='" + clientId + '\'' +
                ", discount=" + discount +
                ", discountType=" + discountType +
                ", score=" + score +
                ", ticket=" + ticket +
                ", estTicket=" + estTicket +
                ", loyaltyReceiptContent='" + loyaltyReceiptContent + '\'' +
                '}';
    }

    /**
     * Sets clientId, discount, score, ticket and estTicket only; discountType,
     * loyaltyReceiptContent and receiptItems stay null until their setters are called.
     */
    public LoyaltyDiscountInfoDto(String clientId, BigDecimal discount, Long score, LoyaltyTicketDto ticket, LoyaltyTicketDto estTicket) {
        this.clientId = clientId;
        this.discount = discount;
        this.score = score;
        this.ticket = ticket;
        this.estTicket = estTicket;
    }
}
