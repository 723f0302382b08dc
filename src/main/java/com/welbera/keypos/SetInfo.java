/*
 * Adds nothing to Command, so every field stays at its default.
 */
package com.welbera.keypos;

public class SetInfo extends Command {
}
