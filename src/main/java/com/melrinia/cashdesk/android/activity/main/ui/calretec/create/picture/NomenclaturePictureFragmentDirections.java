/*
 * Empty class for the picture fragment; it declares no navigation actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture;

public class NomenclaturePictureFragmentDirections {
}
