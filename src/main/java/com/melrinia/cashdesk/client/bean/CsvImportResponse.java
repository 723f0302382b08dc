/*
 * Result of a CSV import: a count in itemQty and a list of row numbers. numbersOfRow stays null
 * unless set, and toString prints both.
 */
package com.melrinia.cashdesk.client.bean;

import java.util.List;

public class CsvImportResponse {

  private long itemQty;

  private List<Long> numbersOfRow;

  public long getItemQty() {
    return itemQty;
  }

  public List<Long> getNumbersOfRow() {
    return numbersOfRow;
  }

  public void setItemQty(
      long itemQty
  ) {
    this.itemQty = itemQty;
  }

  public void setNumbersOfRow(
      List<Long> numbersOfRow
  ) {
    this.numbersOfRow = numbersOfRow;
  }

  @Override
  public String toString() {
    return "CsvImportResponse{" +
        "itemQty=" + itemQty +
        ", numbersOfRow=" + numbersOfRow +
        '}';
  }
}
