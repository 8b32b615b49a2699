/*
 * RecyclerView adapter for search history entries, each row showing its text with a delete button.
 * Both actions go to one OnClickHistoryListener: tapping the row reports onClickSearchHistory and
 * tapping delete reports onClickDeleteHistory, each with the History bound to that row. Callers
 * change the rows by passing a new list to setHistories.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.photosearch.searchbyimage2020.data.entity.History;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemHistoryBinding;

import java.util.ArrayList;
import java.util.List;

import listener.OnClickHistoryListener;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Replaced wholesale by setHistories; getItemCount reads it directly, so it must not be null.
     */
    private List<History> mHistories = new ArrayList<>();
    private OnClickHistoryListener mOnClickHistoryListener;

    public HistoryAdapter(Context context, OnClickHistoryListener onClickFolderListener) {
        this.mContext = context;
        this.mOnClickHistoryListener = onClickFolderListener;
    }

    public List<History> getHistories() {
        return mHistories;
    }

    @Override
    public int getItemCount() {
        return mHistories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder vh = (HistoryViewHolder) holder;
        History data = mHistories.get(position);
        vh.bind(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHistoryBinding binding = ItemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HistoryViewHolder(binding);
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setHistories(List<History> mHistories) {
        this.mHistories = mHistories;
        notifyDataSetChanged();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ItemHistoryBinding binding;

        public HistoryViewHolder(ItemHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Listeners are reinstalled on every bind, so a recycled row always reports the History it
         * currently shows.
         */
        public void bind(History data) {
            binding.tvContent.setText(data.getContent());

            // A click does not call the history listener directly; it installs a ripple-complete
            // listener on the row, and the callback runs from that listener, so the search is
            // reported when the ripple finishes rather than at the moment of the click.
            binding.itemHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.itemHistory.setOnRippleCompleteListener(ripple -> mOnClickHistoryListener.onClickSearchHistory(data));
                }
            });

            // Delete follows the same two-step path, passing the captured History to
            // onClickDeleteHistory.
            binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.btnDelete.setOnRippleCompleteListener(ripple -> mOnClickHistoryListener.onClickDeleteHistory(data));
                }
            });
        }
    }
}
