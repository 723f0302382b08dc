/*
 * Hilt module pair tied by @OriginatingElement to PurchaseInvoiceCreationViewModel: KeyModule is
 * installed in ActivityRetainedComponent and BindsModule in ViewModelComponent, and neither body
 * declares a binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = PurchaseInvoiceCreationViewModel.class
)
public final class PurchaseInvoiceCreationViewModel_HiltModules {
    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }
}
