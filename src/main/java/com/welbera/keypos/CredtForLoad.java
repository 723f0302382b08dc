/*
 * Adds nothing to Command; every header byte, le and sendData keep their defaults.
 */
package com.welbera.keypos;

public class CredtForLoad extends Command {
}
