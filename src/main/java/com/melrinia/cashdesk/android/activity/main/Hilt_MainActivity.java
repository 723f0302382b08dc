/*
 * Sets up Hilt injection for MainActivity: a lazily built ActivityComponentManager supplies the
 * component, and the first context-available callback casts it to MainActivity_GeneratedInjector
 * and injects the activity. When the application holds a generated component, onCreate fetches the
 * manager's SavedStateHandleHolder and fills in view-model creation extras, which onDestroy later
 * clears.
 */
package com.melrinia.cashdesk.android.activity.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Built at most once by double-checked locking in componentManager and onCreate; volatile so a
     * thread that reads it as non-null also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        super();
        // Injection waits for the context-available callback, which ComponentActivity dispatches
        // during its onCreate, so fields are set before code after super.onCreate in the subclass
        // runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override()
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public Hilt_MainActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override()
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override()
    @NonNull()
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists; the second check stops a
        // thread that waited on the lock from replacing a manager another thread just made.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override()
    @NonNull()
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory. View models known to Hilt are built through the view-model
        // component, and any other falls back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @SuppressWarnings(value = {"unchecked", "rawtypes"})
    @CallSuper()
    @Override()
    public void onCreate(@Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when the application holds a generated component; otherwise
        // savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            // Only fill in the creation extras when the holder has none yet
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override()
    public void onDestroy() {
        super.onDestroy();
        // Drop the creation extras once the activity is destroyed
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
    
    /**
     * Set before the injector call so a repeated context-available callback does not inject the
     * activity twice.
     */
    public boolean injected = false;
    
    /**
     * Casts the component to MainActivity_GeneratedInjector and this to MainActivity; an instance
     * of another subclass would throw ClassCastException here.
     */
    private void inject() {
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }
}
