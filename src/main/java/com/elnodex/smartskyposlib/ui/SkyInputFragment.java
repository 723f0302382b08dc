/*
 * Shows a choice screen: a title, a read-only input field holding the first of a list of items,
 * and a RecyclerView listing the remaining items through SkyInputItemAdapter. The caller assigns
 * title, comment, items and itemClickListener before the view is created. onCreateView only looks
 * up the views, and onViewCreated fills them from those fields. Tapping the field or any listed
 * row hands the matching InputItem to the same itemClickListener.
 */
package com.elnodex.smartskyposlib.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elnodex.smartskyposlib.R;

import java.util.ArrayList;

public class SkyInputFragment extends Fragment {
    public final IPayment payment;
    public ViewGroup contentContainer;
    public TextView titleText;
    public TextInputLayout inputLayout;
    public TextInputEditText inputEdit;
    public TextView commentText;
    public RecyclerView itemList;
    public TextView additionalText;
    public String title;
    @Nullable
    public String comment;
    /**
     * Must hold at least one entry, because onViewCreated reads index 0 directly and the adapter
     * shows the rest.
     */
    public ArrayList<SkyInputItemAdapter.InputItem> items;
    public SkyInputItemAdapter.InputItemClickListener itemClickListener;

    public SkyInputFragment(IPayment payment) {
        this.payment = payment;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elnodex_fragment_input, container, false);

        contentContainer = view.findViewById(R.id.elnodexClPos2);
        titleText = view.findViewById(R.id.elnodexTvInput);
        inputLayout = view.findViewById(R.id.elnodexTilMain);
        inputEdit = view.findViewById(R.id.elnodexTiedMain);
        commentText = view.findViewById(R.id.elnodexTvComment);
        Button nextButton = view.findViewById(R.id.elnodexBtnNext);
        itemList = view.findViewById(R.id.elnodexRvItems);
        additionalText = view.findViewById(R.id.elnodexTvAdditional);

        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives the container the same transition name that SkySetupFragment sets on its
        // container, so a fragment transition can match the two as a shared element.
        ViewCompat.setTransitionName(contentContainer, "clPos");

        itemList.setLayoutManager(new LinearLayoutManager(requireContext()));

        String t = title;
        String c = comment;
        ArrayList<SkyInputItemAdapter.InputItem> i = items;
        SkyInputItemAdapter.InputItemClickListener l = itemClickListener;

        titleText.setText(t);
        additionalText.setText(c);

        if(c == null) {
            commentText.setVisibility(View.GONE);
        }
        else {
            commentText.setVisibility(View.VISIBLE);
        }

        // TYPE_NULL keeps the soft keyboard from opening, so the field works as a selector rather
        // than for typing; the suffix text is cleared as well.
        inputEdit.setInputType(InputType.TYPE_NULL);
        inputLayout.setSuffixText(null);

        // The first item goes into the input field, the adapter lists the rest
        SkyInputItemAdapter.InputItem item = i.get(0);

        inputEdit.setText(item.text);

        // Both gaining focus and clicking forward the same item: on a focusable field the first
        // tap may only move focus, and later taps arrive as clicks.
        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    return;
                }
                l.onItemClick(item);
            }
        });

        inputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onItemClick(item);
            }
        });

        // The adapter gets the full list and skips index 0 itself.
        SkyInputItemAdapter adapter = new SkyInputItemAdapter(i, l);
        itemList.setAdapter(adapter);
    }
}
