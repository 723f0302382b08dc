// Stand-in for the Vanstone POS SDK interface com.vanstone.base.interfaces.StructInterface, which no registry serves:
// a fixed-layout C record that the terminal's native API reads and writes as bytes.
package com.vanstone.base.interfaces;

public interface StructInterface {

    /** Size of the record in bytes, padding included. */
    int size();

    /** The record laid out as the native API expects it. */
    byte[] toBytes();

    /** Fills the record from bytes laid out as the native API writes them. */
    void toBean(byte[] bytes);
}
