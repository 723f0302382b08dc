/*
 * Adds nothing to Command, leaving a zero header, zero le and null payload.
 */
package com.welbera.keypos;

public class SelectCard extends Command {
}
