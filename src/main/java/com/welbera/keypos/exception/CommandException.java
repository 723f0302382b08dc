/*
 * Checked exception with no fields and no extra behaviour.
 */
package com.welbera.keypos.exception;

public class CommandException
        extends Exception {
}
