/*
 * RecyclerView adapter that shows one row per CollectionItem, each with a formatted date and its
 * own nested list of photos. Binding a row builds a fresh ImageAdapter for that row's inner
 * RecyclerView, and the one click listener given to this adapter is passed into every inner
 * adapter, so a photo tap in any row reaches the same listener.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.photosearch.searchbyimage2020.databinding.ItemCollectionPhotoBinding;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import r0.CollectionItem;
import w0.OnClickPhotoListener;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CollectionItem> mCollections = new ArrayList<>();
    private OnClickPhotoListener mOnClickPhotoListener;

    public CollectionAdapter(Context context, OnClickPhotoListener onClickPhotoListener) {
        this.mContext = context;
        this.mOnClickPhotoListener = onClickPhotoListener;
    }

    /**
     * Returns the live list backing the rows.
     */
    public List<CollectionItem> getCollections() {
        return mCollections;
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so setCollections must not be given null.
        return mCollections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectionViewHolder vh = (CollectionViewHolder) holder;
        CollectionItem data = mCollections.get(position);
        vh.bind(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCollectionPhotoBinding binding = ItemCollectionPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CollectionViewHolder(binding);
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setCollections(List<CollectionItem> mCollections) {
        this.mCollections = mCollections;
        notifyDataSetChanged();
    }

    /**
     * Non-static so each holder can reach the outer context and photo click listener.
     */
    public class CollectionViewHolder extends RecyclerView.ViewHolder {
        public ItemCollectionPhotoBinding binding;

        public CollectionViewHolder(ItemCollectionPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The date uses the default-locale DateFormat date instance; the photo list goes to a new
         * ImageAdapter on each bind, so a recycled row never keeps the previous row's images.
         */
        public void bind(CollectionItem data) {
            //Date
            binding.tvDate.setText(DateFormat.getDateInstance().format(data.getDate()));

            ImageAdapter adapter = new ImageAdapter(mContext, mOnClickPhotoListener);
            binding.rvPhoto.setAdapter(adapter);
            adapter.setImages(data.getImages());
        }
    }
}
