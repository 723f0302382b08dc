/*
 * Declares an empty public class with no navigation actions, fields or methods.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog;

public class AnalogueFragmentDirections {
}
