/*
 * Empty class that declares no navigation actions or other members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete;

    public class ConfirmDeleteDialogDirections {
    }
