/*
 * Declares an empty class with no navigation actions, fields or methods.
 */
package com.melrinia.cashdesk.android.activity.webserver;

public class WebServerActivityDirections {
}
