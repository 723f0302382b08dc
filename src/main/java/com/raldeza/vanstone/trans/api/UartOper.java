/*
 * Subclass of android.app.Application with no members, so it behaves exactly as its base.
 */
package com.raldeza.vanstone.trans.api;

import android.app.Application;

public class UartOper extends Application
{
}
