package com.melrinia.cashdesk.hardware.incotex.exception;

/**
 * Исключение, возникающее при неправильных параметрах, переданных устройству.
 */
public class ValidateException extends RuntimeException {
}
