package com.melrinia.cashdesk.hardware.incotex.exception;

/**
 * Базовое исключение на уровне взаимодействия с устройствами.
 */
public class IncotexException extends RuntimeException {
}
