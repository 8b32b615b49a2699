/*
 * RecyclerView adapter listing image folders with a name, a picture count and a thumbnail. Each
 * bind fills those views from a Folder and loads the folder's first image through Glide. A tap
 * reports only the row's adapter position to the ItemClickListener, so the caller maps that
 * position back to its own folder list.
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
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemFolderBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;

import r0.Folder;
import w0.ItemClickListener;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Folder> mFolders = new ArrayList<>();
    private Context mContext;
    /**
     * Receives only positions, not Folder objects.
     */
    private ItemClickListener mOnClickFolderListener;
    private BitmapDrawable placeholder;

    public FolderAdapter(Context context, ItemClickListener onClickFolderListener) {
        this.mContext = context;
        this.mOnClickFolderListener = onClickFolderListener;
    }

    /**
     * Returns the live list; a position from the click listener indexes into it while the list is
     * unchanged.
     */
    public List<Folder> getFolders() {
        return mFolders;
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so setFolders must not be given null.
        return mFolders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder vh = (FolderViewHolder) holder;
        Folder data = mFolders.get(position);
        vh.bind(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFolderBinding binding = ItemFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FolderViewHolder(binding);
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setFolders(List<Folder> mFolders) {
        this.mFolders = mFolders;
        notifyDataSetChanged();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public ItemFolderBinding binding;

        public FolderViewHolder(ItemFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Folder data) {
            binding.tvFolderName.setText(data.getName());
            // More than one image selects the plural string; one and zero both use the singular
            // one, so an empty folder shows the singular format with 0, while 3 images use the
            // plural format with 3. data.getImages() must not be null.
            if (data.getImages().size() > 1) {
                binding.tvCountItem.setText(String.format(mContext.getResources().getString(R.string.pictures_format), data.getImages().size()));
            } else {
                binding.tvCountItem.setText(String.format(mContext.getResources().getString(R.string.picture_format), data.getImages().size()));
            }

            // The first image of the folder is used as its thumbnail
            try {
                // Paths are loaded as file URIs. An empty image list throws at get(0), and the
                // catch below logs it and shows the error image in place of the old thumbnail.
                Glide.with(mContext).load("file://" + data.getImages().get(0).getPath())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .error(R.drawable.zbe436bd475443cba51b6e889e97ef30)
                        .placeholder(placeholder).into(binding.ivThumb);
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing first cancels any Glide request still pending on this recycled view, so
                // it cannot later overwrite the error image set next.
                Glide.with(mContext).clear(binding.ivThumb);
                binding.ivThumb.setImageResource(R.drawable.zbe436bd475443cba51b6e889e97ef30);
            }

            // The listener is replaced on every bind. getAdapterPosition is read at click time, so
            // it reports the row's current position, or RecyclerView.NO_POSITION (-1) while the
            // item is being removed.
            binding.itemFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickFolderListener.onClickItem(getAdapterPosition());
                }
            });
        }
    }
}
