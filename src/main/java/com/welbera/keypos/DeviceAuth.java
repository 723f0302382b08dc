/*
 * Adds nothing to Command, so the header is all zero and no payload is set.
 */
package com.welbera.keypos;

public class DeviceAuth extends Command {
}
