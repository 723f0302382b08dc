/*
 * Adds nothing to Command, so it carries a zero header and no payload.
 */
package com.welbera.keypos;

public class GetpinBlock extends Command {
}
