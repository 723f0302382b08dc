/*
 * Empty class: declares no constants, fields or methods.
 */
package com.melrinia.cashdesk.hardware.incotex.common;

public class ProtocolConstants {
}
