/*
 * Holds no navigation actions, because the class declares no members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments;

public class IntroductionPaymentFragmentDirections {

}
