package app.di;

import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService;

import printer.PrinterClient;

public final class ShtrihServiceInjector extends ViewComponentBase {

    public final AppSingletonComponent singletonComponent;

    public ShtrihServiceInjector(AppSingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public void injectShtrihBackgroundService(ShtrihBackgroundService service) {
        // Every injection builds a new PrinterClient. Its database comes from the static
        // AppSingletonComponent.provideDatabaseM8, and userContext is fetched separately for the
        // client and for the service.
        service.printerClient = new PrinterClient(singletonComponent.preferencesStore.get(),
                singletonComponent.userContext.get(),
                AppSingletonComponent.provideDatabaseM8(singletonComponent),
                singletonComponent.settingsStore.get());
        service.userContext = singletonComponent.userContext.get();
        service.emulatorLogWriter = singletonComponent.emulatorLogWriter.get();
    }
}
