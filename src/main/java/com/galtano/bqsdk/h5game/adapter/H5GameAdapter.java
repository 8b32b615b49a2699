/*
 * Shows a list of Game items in a RecyclerView, one inflated item binding per row, loading each
 * thumbnail with Glide and reporting taps through a callback. The caller supplies the
 * OnH5GameClick callback at construction and later pushes the list through setData, which replaces
 * the list and refreshes every row; until then the adapter reports zero items. A tap hands the
 * tapped game's URL, not the Game itself, to the callback.
 */
package com.galtano.bqsdk.h5game.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtano.bqsdk.R;
import com.galtano.bqsdk.databinding.BgsdkItemGameBinding;
import com.galtano.bqsdk.h5game.Game;
import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class H5GameAdapter extends RecyclerView.Adapter<H5GameAdapter.H5GameViewHolder> {
   private List<Game> games;
    private OnH5GameClick onH5GameClick;

    public H5GameAdapter(OnH5GameClick onH5GameClick) {
        this.onH5GameClick = onH5GameClick;
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData call, shows as an empty list instead of
        // failing.
        return games != null ? games.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull H5GameViewHolder holder, int position) {
        holder.bindData(games.get(position));

    }

   @Override
    @NonNull
    public H5GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BgsdkItemGameBinding itemGameBinding = BgsdkItemGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new H5GameViewHolder(itemGameBinding);
   }

   /**
    * Keeps the caller's list itself, not a copy, and notifyDataSetChanged rebinds every visible
    * row.
    */
   public void setData(List<Game> games) {
        this.games = games;
        notifyDataSetChanged();
   }

    /**
     * A non-static inner class, so each click listener it sets can reach the adapter's
     * onH5GameClick.
     */
    public class H5GameViewHolder extends RecyclerView.ViewHolder {

        BgsdkItemGameBinding itemGameBinding;
        public H5GameViewHolder(BgsdkItemGameBinding itemGameBinding) {
            super(itemGameBinding.getRoot());
            this.itemGameBinding = itemGameBinding;
        }

        public void bindData(Game game) {
            // ic_no_image is shown in gameImage while the thumbnail at getUrlThumb loads.
            Glide.with(itemGameBinding.getRoot().getContext()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_no_image))
                    .load(game.getUrlThumb())
                    .into(itemGameBinding.gameImage);
            // The listener is set again on every bind, so a recycled row reports the URL of the
            // game it now shows, not the one it showed before.
            itemGameBinding.item.setOnClickListener(v -> {
                onH5GameClick.onClick(game.getUrl());
            });

        }
    }

    public interface OnH5GameClick{
        void onClick(String url);
    }

}
