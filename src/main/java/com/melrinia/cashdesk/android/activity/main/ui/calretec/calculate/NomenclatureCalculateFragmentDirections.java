/*
 * Holds navigation actions leaving the calculation fragment; it declares none.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate;

public class NomenclatureCalculateFragmentDirections {
}
