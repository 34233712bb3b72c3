/*
 * Binds one station of a travel album: its 1-based station label, its name, and a nested photo
 * grid that does not scroll. On a holder's first bind it sets up the grid's layout manager,
 * spacing decoration and DefaultAdapter. Every bind then rebuilds the grid items as one
 * AlbumPhotoItem per photo, plus a trailing add-photo item while fewer than five items exist, and
 * passes photoListener to each. setPhotoListener must be called before binding for the grid items
 * to receive it.
 */
package com.zalvarex.itinerary.item;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.TabletUtils;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemItineraryAlbumStationBinding;
import com.zalvarex.itinerary.https.bean.TravelAlbumBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.DensityUtil;

public class AlbumStationItem extends DefaultAdapter.AdapterItem {

    public AlbumPhotoItem.PhotoActionListener photoListener;
    public TravelAlbumBean.TravelAlbumItem album;

    public AlbumStationItem(TravelAlbumBean.TravelAlbumItem album, TravelAlbumBean.DetailItem detailItem) {
        super(R.layout.item_itinerary_album_station, detailItem, 0);
        this.album = album;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding o, int position) {
        super.bindHolder(holder, o, position);
        TravelAlbumBean.DetailItem data = (TravelAlbumBean.DetailItem) getData();
        ItemItineraryAlbumStationBinding binding = (ItemItineraryAlbumStationBinding) o;
        // The position comes from the album's details list: the second detail gives "第2站", and a
        // detail not in the list gives index 0.
        int idx = album.getDetails().indexOf(data) + 1;
        binding.spotsText.setText("第"+idx+"站");
        binding.titleText.setText(data.getName());
        // Setup runs only while the RecyclerView has no adapter, so a recycled holder keeps its
        // layout manager and does not stack a second decoration.
        if (binding.photoList.getAdapter() == null) {
            // The view's context is cast to Activity, so the list must be inflated with an
            // Activity context; tablets get 5 columns, other devices 3.
            int cols = TabletUtils.isTablet((Activity) binding.photoList.getContext()) ? 5 : 3;
            binding.photoList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), cols) {
                @Override
                public boolean canScrollVertically() {
                    // Disabled so the grid lays out all its rows inside the outer list instead of
                    // scrolling on its own.
                    return false;
                }
            });
            binding.photoList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Adds 10dp of spacing to the right and bottom of every cell.
                    outRect.right = DensityUtil.dipToPx(view.getContext(), 10.0F);
                    outRect.bottom = DensityUtil.dipToPx(view.getContext(), 10.0F);
                }
            });

            binding.photoList.setAdapter(new DefaultAdapter(holder.itemView.getContext()));
        }
        DefaultAdapter adapter = (DefaultAdapter) binding.photoList.getAdapter();
        List<DefaultAdapter.AdapterItem> items = new ArrayList<>();
        DefaultAdapter.AdapterItem adapterItem;
        if (data.getPhotos() != null) {
            for (TravelAlbumBean.PhotoInfo info : data.getPhotos()) {
                adapterItem = new AlbumPhotoItem(album, data, info);
                ((AlbumPhotoItem) adapterItem).setListener(photoListener);
                items.add(adapterItem);
            }
        }
        // Examples: 3 photos give 4 items (3 photos plus the add tile); 5 photos give 5 items and
        // no add tile; null photos give only the add tile.
        if (items.size() < 5) {
            adapterItem = new AlbumPhotoItem(album, data, null);
            ((AlbumPhotoItem) adapterItem).setListener(photoListener);
            items.add(adapterItem);
        }

        // The whole item list is replaced and the entire grid is redrawn on every bind.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void setPhotoListener(AlbumPhotoItem.PhotoActionListener listener) {
        this.photoListener = listener;
    }
}
