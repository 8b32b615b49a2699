/*
 * RecyclerView adapter that shows image files loaded from local paths with Glide. Each bind starts
 * a centre-cropped, fully disk-cached load of the file and wires a tap to report that ImageFile to
 * the OnClickPhotoListener. CollectionAdapter creates one of these per collection row and fills it
 * through setImages.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemPhotoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;

import r0.ImageFile;

import w0.OnClickPhotoListener;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ImageFile> mImages = new ArrayList<>();
    private OnClickPhotoListener mOnClickPhotoListener;
    private BitmapDrawable placeholder;

    public ImageAdapter(Context context, OnClickPhotoListener onClickImageListener) {
        this.mContext = context;
        this.mOnClickPhotoListener = onClickImageListener;
    }

    public List<ImageFile> getImages() {
        return mImages;
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so setImages must not be given null.
        return mImages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder vh = (ImageViewHolder) holder;
        ImageFile data = mImages.get(position);
        vh.bind(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoBinding binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setImages(List<ImageFile> mImages) {
        this.mImages = mImages;
        notifyDataSetChanged();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ItemPhotoBinding binding;

        public ImageViewHolder(ItemPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ImageFile data) {
            try {
                Glide.with(mContext).load("file://" + data.getPath())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .error(R.drawable.xc9d02dbe98247198cd80f4c1b252aa5)
                        .placeholder(placeholder).into(binding.ivImage);
            } catch (Exception e) {
                // An exception thrown while building the request is only printed; unlike
                // FolderAdapter, the view is not cleared, so it keeps whatever it showed before.
                e.printStackTrace();
            }

            // Reports the ImageFile captured by this bind rather than a position, and the listener
            // is replaced each time the holder is rebound.
            binding.itemPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickPhotoListener.onClickItem(data);
                }
            });
        }
    }
}
