/*
 * Declares an empty class that does not extend Command.
 */
package com.welbera.keypos;

public class TmsSend {
}
