/*
 * Adds nothing to Command; its fields all keep the zero or null defaults.
 */
package com.welbera.keypos;

public class SetDeviceName extends Command {
}
