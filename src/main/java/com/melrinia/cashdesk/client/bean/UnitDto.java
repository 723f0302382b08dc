/*
 * Carries one unit of measure: a numeric code, a name, national and international symbols and
 * codes, and a changed value, all exposed through getters and setters. It can be built empty and
 * filled by setters, or filled at once through the seven-argument constructor.
 */
package com.melrinia.cashdesk.client.bean;

public class UnitDto {
  private Long code;
  private String name;
  private String symbolNationalUnit;
  private String symbolInternationalUnit;
  private String codeNationalUnit;
  private String codeInternationalUnit;
  private Long changed;

  /**
   * Leaves every field null, for callers that fill the object through setters afterwards.
   */
  public UnitDto() {}

  public Long getChanged() {
    return this.changed;
  }

  public Long getCode() {
    return this.code;
  }

  public String getCodeInternationalUnit() {
    return this.codeInternationalUnit;
  }

  public String getCodeNationalUnit() {
    return this.codeNationalUnit;
  }

  public String getName() {
    return this.name;
  }

  public String getSymbolInternationalUnit() {
    return this.symbolInternationalUnit;
  }

  public String getSymbolNationalUnit() {
    return this.symbolNationalUnit;
  }

  public void setChanged(final Long changed) {
    this.changed = changed;
  }

  public void setCode(final Long code) {
    this.code = code;
  }

  public void setCodeInternationalUnit(final String codeInternationalUnit) {
    this.codeInternationalUnit = codeInternationalUnit;
  }

  public void setCodeNationalUnit(final String codeNationalUnit) {
    this.codeNationalUnit = codeNationalUnit;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setSymbolInternationalUnit(final String symbolInternationalUnit) {
    this.symbolInternationalUnit = symbolInternationalUnit;
  }

  public void setSymbolNationalUnit(final String symbolNationalUnit) {
    this.symbolNationalUnit = symbolNationalUnit;
  }

  /**
   * Arguments are assigned in the order shown, with both symbols before both codes; since four of
   * them are Strings, swapping two compiles without error but stores each value in the wrong
   * field.
   */
  public UnitDto(final Long code, final String name,
      final String symbolNationalUnit,
      final String symbolInternationalUnit,
      final String codeNationalUnit, final String codeInternationalUnit,
      final Long changed) {
    this.code = code;
    this.name = name;
    this.symbolNationalUnit = symbolNationalUnit;
    this.symbolInternationalUnit = symbolInternationalUnit;
    this.codeNationalUnit = codeNationalUnit;
    this.codeInternationalUnit = codeInternationalUnit;
    this.changed = changed;
  }
}
