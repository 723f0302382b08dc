/*
 * Holds a postal address. Apartment, house, housing and index are plain strings; city, locality,
 * region and street are AddressNameTypeResponse values that each carry a type and a name. toString
 * renders a one-line address from only part of these fields.
 */
package com.melrinia.cashdesk.client.bean;

public class AddressResponse {

  /** Квартира */
  private String apartment;

  private AddressNameTypeResponse city;

  /** Дом */
  private String house;

  /** Корпус или строение */
  private String housing;

  /** Почтовый индекс */
  private String index;

  private AddressNameTypeResponse locality;

  private AddressNameTypeResponse region;

  /**
   * Primitive, so it reads 0 when the value is missing from the data or never set.
   */
  private int regionCode;

  private AddressNameTypeResponse street;

  public String getApartment() {
    return apartment;
  }
  public AddressNameTypeResponse getCity() {
    return city;
  }
  public String getHouse() {
    return house;
  }
  public String getHousing() {
    return housing;
  }
  public String getIndex() {
    return index;
  }
  public AddressNameTypeResponse getLocality() {
    return locality;
  }
  public AddressNameTypeResponse getRegion() {
    return region;
  }
  public int getRegionCode() {
    return regionCode;
  }
  public AddressNameTypeResponse getStreet() {
    return street;
  }

  public void setApartment(String apartment) {
    this.apartment = apartment;
  }
  public void setCity(AddressNameTypeResponse city) {
    this.city = city;
  }
  public void setHouse(String house) {
    this.house = house;
  }
  public void setHousing(String housing) {
    this.housing = housing;
  }
  public void setIndex(String index) {
    this.index = index;
  }
  public void setLocality(AddressNameTypeResponse locality) {
    this.locality = locality;
  }
  public void setRegion(AddressNameTypeResponse region) {
    this.region = region;
  }
  public void setRegionCode(int regionCode) {
    this.regionCode = regionCode;
  }
  public void setStreet(AddressNameTypeResponse street) {
    this.street = street;
  }

  /**
   * Joins the parts in the order index, region, street, house, housing, apartment, and skips each
   * one that PlaintUtils.isEmpty reports as empty. City, locality and regionCode are never
   * included. Example: index "101000", region type "reg" and name "North", street type "st" and
   * name "Main", and house "5" give "101000, reg North, st Main, 5".
   */
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    if(!PlaintUtils.isEmpty(index))
      stringBuilder.append(index);
    // Within region and street, the type is preceded by ", " and the name by a single space, and
    // each is checked on its own.
    if (region != null) {
      if(!PlaintUtils.isEmpty(region.getType())) {
        stringBuilder.append(", ");
        stringBuilder.append(region.getType());
      }
      if(!PlaintUtils.isEmpty(region.getName())) {
        stringBuilder.append(" ");
        stringBuilder.append(region.getName());
      }
    }
    if (street != null) {
      if(!PlaintUtils.isEmpty(street.getType())) {
        stringBuilder.append(", ");
        stringBuilder.append(street.getType());
      }
      if(!PlaintUtils.isEmpty(street.getName())) {
        stringBuilder.append(" ");
        stringBuilder.append(street.getName());
      }
    }
    if (!PlaintUtils.isEmpty(house)) {
      stringBuilder.append(", ");
      stringBuilder.append(house);
    }
    if (!PlaintUtils.isEmpty(housing)) {
      stringBuilder.append(", ");
      stringBuilder.append(housing);
    }
    if(!PlaintUtils.isEmpty(apartment)) {
      stringBuilder.append(", ");
      stringBuilder.append(apartment);
    }
    return stringBuilder.toString();
  }
}
