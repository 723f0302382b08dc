/*
 * Describes a card payment or refund: a transaction id, the provider, an optional Slip, and
 * whether the slip was printed on the PIN pad.
 */
package com.melrinia.cashdesk.client.bean;

public class CardPayAction {
  private String transactionId;

  /**
   * Primitive, like slipPrintedOnPinPad, so it reads false unless it is set.
   */
  private boolean refund;

  private Slip slip;

  private boolean slipPrintedOnPinPad;

  private CardProviderDtoType provider;

  public CardProviderDtoType getProvider() {
    return provider;
  }

  public Slip getSlip() {
    return slip;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public boolean isRefund() {
    return refund;
  }

  public boolean isSlipPrintedOnPinPad() {
    return slipPrintedOnPinPad;
  }

  public void setProvider(CardProviderDtoType provider) {
    this.provider = provider;
  }

  public void setRefund(boolean refund) {
    this.refund = refund;
  }

  public void setSlip(Slip slip) {
    this.slip = slip;
  }

  public void setSlipPrintedOnPinPad(boolean slipPrintedOnPinPad) {
    this.slipPrintedOnPinPad = slipPrintedOnPinPad;
  }

  public void setTransactionId(
      String transactionId
  ) {
    this.transactionId = transactionId;
  }

  /**
   * Shows the slip through its own toString and the provider by its enum name.
   */
  @Override
  public String toString() {
    return "CardPayAction{" +
        "transactionId='" + transactionId + '\'' +
        ", refund=" + refund +
        ", slip=" + slip +
        ", slipPrintedOnPinPad=" + slipPrintedOnPinPad +
        ", provider=" + provider +
        '}';
  }
}
