/*
 * Adds nothing to Command; all header bytes and le stay 0, and sendData stays null.
 */
package com.welbera.keypos;

public class EcForPurchase extends Command {
}
