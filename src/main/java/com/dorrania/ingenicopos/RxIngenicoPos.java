/*
 * Holds one publicly assignable IngenicoPos reference and nothing else.
 */
package com.dorrania.ingenicopos;

public class RxIngenicoPos {

    public IngenicoPos posDevice;

}
