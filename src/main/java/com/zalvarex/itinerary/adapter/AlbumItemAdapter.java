/*
 * Binds each travel-album stop to a card with a 1-based station label, the stop name and a
 * GridLayout of photo cells built by hand. onBindViewHolder calls addPhotoView for every non-empty
 * photo URL and then adds one take-photo cell while the grid holds fewer than five cells.
 * addPhotoView uses the inflater that onBindViewHolder creates, so it must run only after a bind
 * has set it. Delete icons carry a "station-photo" tag string that onDeletePhotoClick splits back
 * into two indices. The list is laid out as a single-column grid.
 */
package com.zalvarex.itinerary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DensityUtil;

import com.bumptech.glide.Glide;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemAblumSpotBinding;
import com.zalvarex.itinerary.https.bean.TravelAlbumBean;

import java.util.ArrayList;

public class AlbumItemAdapter extends BaseAdapter<ItemAblumSpotBinding> {
    /**
     * A null list counts as zero items; an entry whose photo list is null is shown as a hidden
     * row.
     */
    public ArrayList<TravelAlbumBean.DetailItem> details;

    public LayoutInflater inflater;
    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.BaseViewHolder holder, int position) {
        // Created from the first bound item's context and reused for every later bind and every
        // cell that addPhotoView inflates.
        if (inflater == null) {
            inflater = LayoutInflater.from(holder.itemView.getContext());
        }
        ItemAblumSpotBinding binding = (ItemAblumSpotBinding) holder.binding;
        // The null list is replaced with an empty one before hiding the row, so a later bind of
        // the same stop shows it with only the take-photo cell.
        if (details.get(position).getPhotos() == null) {
            details.get(position).setPhotos(new ArrayList<>());
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        // Position 0 is shown as station 1, position 1 as station 2, and so on.
        binding.tvStation.setText(String.format("第%d站", position+1));
        binding.tvName.setText(details.get(position).getName());
        // Only the last stop loses its bottom padding; every other stop keeps dp2px of 20 below
        // its grid to separate it from the next one.
        if (position == details.size()-1) {
            binding.glPhotos.setPadding(0, binding.glPhotos.getPaddingTop(), 0, 0);
        } else {
            binding.glPhotos.setPadding(0, binding.glPhotos.getPaddingTop(), 0, DensityUtil.dp2px(binding.getRoot().getContext(), 20));
        }
        // Holders are recycled, so cells from a previously bound stop must be removed before the
        // new ones are added.
        binding.glPhotos.removeAllViews();
        // Empty URLs are skipped, but the loop index is still passed as photoPos, so the tag keeps
        // the photo's index in the full list.
        for (int i=0;i< details.get(position).getPhotos().size();i++) {
            String photo = details.get(position).getPhotos().get(i).getLongUrl();
            if (!TextUtils.isEmpty(photo)) {
                addPhotoView(photo, 1, binding.glPhotos, binding.getRoot().getContext(), position, i, details.get(position).getPhotos().size());
            }
        }
        // Append the "take photo" cell while the grid still has room
        if (binding.glPhotos.getChildCount() < 5) {
            // photoPos -1 marks a cell with no photo; for example, with four photo cells the count
            // is 4, so the take-photo cell becomes the fifth, while five photo cells leave no room
            // for it.
            addPhotoView("", 0, binding.glPhotos, binding.getRoot().getContext(), position, -1, details.get(position).getPhotos().size());
        }
    }

    public void addPhotoView(String url, int type, GridLayout gridLayout, Context context, int pos, int photoPos, int photoSize) {
        View itemView = inflater.inflate(R.layout.item_ablum_photo, gridLayout, false);
        ImageView ivCover = itemView.findViewById(R.id.ivImg);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // pca is the number of cells already in the grid, which is the index the new cell will
        // take.
        int pca = gridLayout.getChildCount();
        // With three columns, cells 0 and 1 get a right margin of dp2px 10 and every later cell
        // gets none; the bottom margin is dp2px 10 only for cells 0 to 2, and only when photoSize
        // is at least the column count.
        params.setMargins(0, 0, pca < gridLayout.getColumnCount()-1 ? DensityUtil.dp2px(context, 10) : 0,
                photoSize < gridLayout.getColumnCount() ? 0 : (pca < gridLayout.getColumnCount() ? DensityUtil.dp2px(context, 10) : 0));
        itemView.setLayoutParams(params);
        Glide.with(context.getApplicationContext()).load(type == 1 ? url : R.mipmap.icon_takephoto).override(ivCover.getWidth(), ivCover.getHeight()).into(ivCover);
        if (type == 0) {
            // The station position lets the add-photo handler tell which stop was tapped.
            ivCover.setTag(pos);
            ivCover.setOnClickListener(this::onAddPhotoClick);
        }
        ImageView deleteButton = itemView.findViewById(R.id.ivDelete);
        deleteButton.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        if (type == 1) {
            // Stored under item_del_id as "pos-photoPos", for example "2-0" for the first photo of
            // the third stop.
            deleteButton.setTag(R.id.item_del_id, pos + "-" + photoPos);
            deleteButton.setOnClickListener(this::onDeletePhotoClick);
        }
        gridLayout.addView(itemView);
    }

    public final void onAddPhotoClick(View v) {
    }

    public final void onDeletePhotoClick(View v) {
        // A tag such as "2-0" splits into "2" and "0".
        String tag = (String) v.getTag(R.id.item_del_id);
        String[] split = tag.split("-");
        Log.e("tag", "tag: "+split[0]+"-"+split[1]);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ablum_spot;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1));
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void setImageClickListener(AlbumItemAdapter host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Has the same body as setImageClickListener and puts the listener straight onto view.
     */
    public static final void setImageAltClickListener(AlbumItemAdapter host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
