// Stand-in for the R class of the Urovo scan-dialog library (com.urovo.i9000s.api), which no
// registry serves. Its resources (layout dialog_capture, raw scan, style captureDialogStyle and the
// ids) are in src/main/res, so each kind takes the app's fields, as the build does for the other
// library R classes.
package com.urovo.i9000s.api;

public final class R {
    public static final class id extends com.melrinia.cashdesk.android.activity.R.id {}
    public static final class layout extends com.melrinia.cashdesk.android.activity.R.layout {}
    public static final class raw extends com.melrinia.cashdesk.android.activity.R.raw {}
    public static final class style extends com.melrinia.cashdesk.android.activity.R.style {}
}
