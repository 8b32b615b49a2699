/*
 * RecyclerView adapter that cycles through five fixed billing description layouts by list
 * position. The item count comes from the BillingDescItem list, but each row's layout is picked
 * only by its position modulo five, so rows repeat the five layouts in order. onCreateViewHolder
 * inflates the view binding for that type and wraps it in one of five holder classes that keep
 * only the root view. Replacing the list through setBillingDescItems triggers a full redraw.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.photosearch.searchbyimage2020.data.entity.BillingDescItem;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemBillingDesc01Binding;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemBillingDesc02Binding;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemBillingDesc03Binding;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemBillingDesc04Binding;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemBillingDesc05Binding;

import java.util.ArrayList;
import java.util.List;

public class BillingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held for the adapter's lifetime; holders inflate from the parent's context instead.
     */
    private final Context mContext;
    /**
     * Starts empty and is swapped wholesale by setBillingDescItems, which may store null.
     */
    private List<BillingDescItem> mBillingDescItems = new ArrayList<>();

    public BillingAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the live list, so changes made through it are not seen by the RecyclerView until a
     * notify call.
     */
    public List<BillingDescItem> getBillingDescItems() {
        return mBillingDescItems;
    }

    @Override
    public int getItemCount() {
        // Null and empty both yield zero rows, so a null list passed to setBillingDescItems shows
        // nothing instead of throwing.
        if (mBillingDescItems == null || mBillingDescItems.isEmpty()) {
            return 0;
        }
        return mBillingDescItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives values 0 to 4 for non-negative positions; for example position 7 yields type 2 and
        // is shown with the third layout, and position 10 yields 0 again.
        return position % 5;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BillingDesc01ViewHolder) {
        } else if (holder instanceof BillingDesc02ViewHolder) {
        } else if (holder instanceof BillingDesc03ViewHolder) {
        } else if (holder instanceof BillingDesc04ViewHolder) {
        } else {
            BillingDesc05ViewHolder vh5 = (BillingDesc05ViewHolder) holder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 to 3 map to layouts 01 to 04; every other value, which from getItemViewType can
        // only be 4, falls through to layout 05. Each inflate passes false so the RecyclerView
        // attaches the view itself.
        if (viewType == 0) {
            ItemBillingDesc01Binding binding = ItemBillingDesc01Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BillingDesc01ViewHolder(binding);
        }
        if (viewType == 1) {
            ItemBillingDesc02Binding binding = ItemBillingDesc02Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BillingDesc02ViewHolder(binding);
        }
        if (viewType == 2) {
            ItemBillingDesc03Binding binding = ItemBillingDesc03Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BillingDesc03ViewHolder(binding);
        }
        if (viewType == 3) {
            ItemBillingDesc04Binding binding = ItemBillingDesc04Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BillingDesc04ViewHolder(binding);
        }
        ItemBillingDesc05Binding binding = ItemBillingDesc05Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BillingDesc05ViewHolder(binding);
    }

    /**
     * Stores the caller's list reference and redraws every row, since no per-item change
     * information is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setBillingDescItems(List<BillingDescItem> newBillingDescItems) {
        mBillingDescItems = newBillingDescItems;
        notifyDataSetChanged();
    }

    /**
     * The five holders differ only in the binding type they accept; each keeps just the inflated
     * root view.
     */
    public static class BillingDesc01ViewHolder extends RecyclerView.ViewHolder {
        public BillingDesc01ViewHolder(ItemBillingDesc01Binding binding) {
            super(binding.getRoot());
        }
    }

    public static class BillingDesc02ViewHolder extends RecyclerView.ViewHolder {
        public BillingDesc02ViewHolder(ItemBillingDesc02Binding binding) {
            super(binding.getRoot());
        }
    }

    public static class BillingDesc03ViewHolder extends RecyclerView.ViewHolder {
        public BillingDesc03ViewHolder(ItemBillingDesc03Binding binding) {
            super(binding.getRoot());
        }
    }

    public static class BillingDesc04ViewHolder extends RecyclerView.ViewHolder {
        public BillingDesc04ViewHolder(ItemBillingDesc04Binding binding) {
            super(binding.getRoot());
        }
    }

    public static class BillingDesc05ViewHolder extends RecyclerView.ViewHolder {
        public BillingDesc05ViewHolder(ItemBillingDesc05Binding binding) {
            super(binding.getRoot());
        }
    }
}
