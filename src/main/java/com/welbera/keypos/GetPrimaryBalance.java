/*
 * Adds nothing to Command, so all its fields keep their default values.
 */
package com.welbera.keypos;

public class GetPrimaryBalance extends Command {
}
