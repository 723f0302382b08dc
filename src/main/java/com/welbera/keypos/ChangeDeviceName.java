/*
 * Adds nothing to Command, so the header bytes and le stay 0 and sendData stays null.
 */
package com.welbera.keypos;

public class ChangeDeviceName extends Command {
}
