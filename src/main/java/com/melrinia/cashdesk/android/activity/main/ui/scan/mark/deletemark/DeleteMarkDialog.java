/*
 * Shows a confirmation dialog backed by DeleteMarkViewModel, which is obtained lazily through
 * store and factory producers that are both fed by a producer returning this fragment. The
 * inflated binding receives the view model, and onStart widens the window. onViewCreated watches
 * the view model's result event. Each event navigates up, and only a true value also sets the
 * "DeleteResult" fragment result with an empty bundle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.deletemark;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import common.BaseDialogFragment;

import databinding.DialogDeleteMarkBinding;

import event.EventObserver;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteMarkDialog extends BaseDialogFragment {

    @NotNull
    public final Lazy viewModel;

    public DeleteMarkDialog() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // Nothing is built here: createViewModelLazy resolves the view model on the first getValue
        // call. The fragment must be attached by then, because the store producer asks this
        // fragment for its ViewModelStore.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeleteMarkViewModel.class),
                new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogDeleteMarkBinding binding = DialogDeleteMarkBinding.inflate(inflater, container, false);
        // The first getValue call creates the view model and caches it. Later calls, including the
        // one in onViewCreated, return the same instance.
        binding.setViewModel((DeleteMarkViewModel) viewModel.getValue());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null, and so can the dialog's window, so each is checked before the
        // layout is changed.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width fills the screen and the height wraps the content, replacing the
                // window's default size.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * The result is observed with the view lifecycle owner, so the observer follows this view's
     * lifecycle, not the activity's.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DeleteMarkViewModel) viewModel.getValue()).result.observe(getViewLifecycleOwner(),
                new EventObserver<>(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean delete) {
                boolean booleanValue = delete;
                // The dialog navigates up on every event, whether the answer is true or false. It
                // is only for true that the caller also receives "DeleteResult" through the
                // fragment result below.
                FragmentKt.findNavController(DeleteMarkDialog.this).navigateUp();
                if (booleanValue) {
                    androidx.fragment.app.FragmentKt.setFragmentResult(DeleteMarkDialog.this, "DeleteResult", BundleKt.bundleOf());
                }
                return Unit.INSTANCE;
            }
        }));
    }
}
