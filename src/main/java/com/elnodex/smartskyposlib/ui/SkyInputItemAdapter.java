/*
 * Binds every InputItem of a shared list except the first to rows, shifting each position by one
 * because the first item is shown in SkyInputFragment's input field instead. Each row shows the
 * item's text with its icon hidden, and a tap is reported through the InputItemClickListener given
 * at construction.
 */
package com.elnodex.smartskyposlib.ui;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.smartskyposlib.R;

import java.util.ArrayList;
import java.util.List;

public class SkyInputItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<InputItem> items;
    public final InputItemClickListener clickListener;


    /**
     * The list is kept by reference, not copied.
     */
    public SkyInputItemAdapter(ArrayList<InputItem> items, InputItemClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.elnodex_item_input, parent, false);
        return new InputItemHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The first item is shown in the input field, so the list starts at the second one
        InputItem item = items.get(position + 1);
        InputItemHolder h = (InputItemHolder)holder;

        ImageView iconView = h.itemView.findViewById(R.id.ivIcon);
        iconView.setVisibility(View.GONE);
        ImageView arrowView = h.itemView.findViewById(R.id.ivArrow);
        TextView textView = h.itemView.findViewById(R.id.tvName);
        // A new listener is attached on each bind and captures this position's item, so a recycled
        // row always reports the item it currently shows.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(item);
            }
        });
        textView.setText(item.text);
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        InputItemHolder h = (InputItemHolder)holder;
    }

    @Override
    public final int getItemCount() {
        // This is one less than the list size, matching the offset in onBindViewHolder: a list of
        // 4 items gives 3 rows, for indices 1 to 3.
        return items.size() - 1;
    }

    public static class InputItemHolder extends RecyclerView.ViewHolder {
        public InputItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class InputItem {
        public String text;
        public Parcelable payload;
    }

    public interface InputItemClickListener {
        void onItemClick(InputItem item);
    }
}
