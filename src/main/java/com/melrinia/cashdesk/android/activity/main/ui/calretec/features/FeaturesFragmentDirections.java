/*
 * An empty class, with no fields, methods or actions to call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.features;

public class FeaturesFragmentDirections {
}
