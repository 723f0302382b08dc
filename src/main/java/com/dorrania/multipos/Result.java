/*
 * Outcome of a multipos operation: success or failure.
 */
package com.dorrania.multipos;

public enum Result {
    SUCCESS,
    FAILED
}
