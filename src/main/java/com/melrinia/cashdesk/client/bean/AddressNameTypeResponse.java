package com.melrinia.cashdesk.client.bean;

/**
 * One part of an address (city, street ...): its name and its type.
 */
public class AddressNameTypeResponse {
  private String name;
  private String type;

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }
}
