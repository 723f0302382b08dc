package com.melrinia.cashdesk.egais.simplexml;

/**
 * Marks the classes that are written and read with Simple XML.
 */
public interface SimpleXmlMarker {
}
