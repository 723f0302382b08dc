/*
 * Shows a placeholder screen with a visible spinner while setup runs. Its container gets the
 * transition name "clPos", the same one SkyInputFragment sets, so the two fragments can share the
 * container in a transition.
 */
package com.elnodex.smartskyposlib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.elnodex.smartskyposlib.R;

public class SkySetupFragment extends Fragment {
    public ViewGroup contentContainer;
    public ProgressBar progressBar;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elnodex_fragment_setup, container, false);

        contentContainer = (ViewGroup)view.findViewById(R.id.elnodexClPos2);
        progressBar = view.findViewById(R.id.elnodexProgressBar2);

        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewCompat.setTransitionName(contentContainer, "clPos");
        // The spinner is made visible each time the view is created, whatever the layout's default
        // is.
        progressBar.setVisibility(View.VISIBLE);
    }
}
