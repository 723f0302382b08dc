/*
 * Declares no navigation actions from the fiscalization screen; the class has no members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm;

public class FiscalizationFragmentDirections {
}
