/*
 * Adds nothing to Command, leaving every field at its default value.
 */
package com.welbera.keypos;

public class EmvWholeProcess extends Command {
}
