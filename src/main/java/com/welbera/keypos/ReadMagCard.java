/*
 * Adds nothing to Command; the header, le and sendData all keep their defaults.
 */
package com.welbera.keypos;

public class ReadMagCard extends Command {
}
