/*
 * Empty placeholder class with no fields, constants or methods.
 */
package com.obnovia.scanner;

public class OutputMethod {
}
