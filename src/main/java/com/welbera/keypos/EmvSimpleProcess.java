/*
 * Adds nothing to Command; the default zero header, zero le and null payload apply.
 */
package com.welbera.keypos;

public class EmvSimpleProcess extends Command {
}
