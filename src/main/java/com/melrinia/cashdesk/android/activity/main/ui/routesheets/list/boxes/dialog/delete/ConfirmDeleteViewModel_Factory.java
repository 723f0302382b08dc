/*
 * Dagger factory that the generated graph links to the delete-confirmation view model. It carries
 * scope and qualifier metadata annotations, and get is its single provisioning method.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

    @ScopeMetadata
    @QualifierMetadata
    @DaggerGenerated
    public final class ConfirmDeleteViewModel_Factory implements Factory {
        @Override
        public final Object get() {
            throw null;
        }
    }
