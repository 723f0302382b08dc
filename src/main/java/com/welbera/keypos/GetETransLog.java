/*
 * Adds nothing to Command; the header and le stay zero and sendData stays null.
 */
package com.welbera.keypos;

public class GetETransLog extends Command {
}
