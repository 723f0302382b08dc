/*
 * Adds nothing to Command, so it sends an all-zero header with no payload.
 */
package com.welbera.keypos;

public class EmvOnlineResult extends Command {
}
