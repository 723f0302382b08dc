/*
 * Maps card payment providers to fixed integer codes.
 */
package com.melrinia.cashdesk.client.bean;

public enum CardProviderDtoType implements EnumCode {

  UNKNOWN(0),
  IBOX_PRO(1),
  GALTATRA(2),
  PAY_ME(3),
  SBERBANK(5),
  INGENICO(6),
  DATAPHONE(7),
  UCS(8),
  PBF(9),
  SOLAR(10),
  AZUR(11),
  MERCURIUS(12),
  SKY_TECH(13),
  RAIFFEISEN(14),
  IBANK_SBP(15),
  OTKRITIE_SBP(16),
  RAZVITIE_SBP(17),
  NSPK(18),
  ARIA(19);
  ;

  public final int code;

  CardProviderDtoType(
      int code
  ) {
    this.code = code;
  }

  /**
   * Linear search over values(). A code with no constant, such as 4, which the numbering skips,
   * yields UNKNOWN rather than an exception.
   */
  public static CardProviderDtoType fromCode(
      int code
  ) {
    for (CardProviderDtoType typ : CardProviderDtoType.values()) {
      if (typ.getCode() == code) {
        return typ;
      }
    }

    return UNKNOWN;
  }

  @Override
  public int getCode() {
    return code;
  }
}
