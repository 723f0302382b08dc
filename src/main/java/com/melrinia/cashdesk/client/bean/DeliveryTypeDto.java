package com.melrinia.cashdesk.client.bean;

public enum DeliveryTypeDto implements EnumCode {

  SELF(0),
  COURIER(1),
  SERVICE(2),
  ;

  private final static String ERR_MSG_TYPE = "типа доставки";

  private final int code;

  DeliveryTypeDto(
      int code
  ){
    this.code = code;
  }

  /**
   * Hands the lookup to EnumUtils.fromCode along with the label used in its error text; EnumUtils
   * decides what an unknown code yields.
   */
  public static DeliveryTypeDto fromCode(int code){
    return EnumUtils.fromCode(code, values(), ERR_MSG_TYPE);
  }

  @Override
  public int getCode() {
    return code;
  }
}
