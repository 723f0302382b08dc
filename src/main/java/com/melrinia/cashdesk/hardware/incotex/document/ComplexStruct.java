/*
 * Empty class with no fields or methods declared.
 */
package com.melrinia.cashdesk.hardware.incotex.document;

public class ComplexStruct {
}
