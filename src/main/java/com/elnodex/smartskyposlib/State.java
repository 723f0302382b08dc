package com.elnodex.smartskyposlib;

/**
 * Service state. getState() and StateCallback.onStateChanged carry the numeric code.
 */
public enum State {
  READY(0),
  UNFINISHED_OPERATION(1),
  CONNECTING(2),
  DATA_EXCHANGE(3),
  PIN_CODE_ENTERING(4),
  CARD_READING(5),
  USE_CHIP_READER(6),
  PRESENT_CARD_AGAIN(7),
  USE_OTHER_INTERFACE(8),
  USE_MAG_READER(9);

  private final int code;

  State(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
