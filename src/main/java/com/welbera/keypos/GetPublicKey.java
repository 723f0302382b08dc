/*
 * Adds nothing to Command; every field keeps its zero or null default.
 */
package com.welbera.keypos;

public class GetPublicKey extends Command {
}
