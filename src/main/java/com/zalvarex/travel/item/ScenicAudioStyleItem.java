/*
 * A grid cell for one narration style: bindHolder writes the name, shows the preview image or
 * clears it, and shows the selection mark only while selected is true.
 */
package com.zalvarex.travel.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemDialogScenicAudioStyleBinding;

/**
 * 讲解风格: one cell of the style grid with its name, its preview image (0 = none) and a
 * selection mark.
 */
public class ScenicAudioStyleItem extends DefaultAdapter.AdapterItem {

    public final String name;
    public final int imageRes;
    public boolean selected;

    public ScenicAudioStyleItem(String name, int imageRes) {
        // No data object is given to the base item, so every view is filled by hand in bindHolder.
        super(R.layout.travel_item_dialog_scenic_audio_style, null, 0);
        this.name = name;
        this.imageRes = imageRes;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        TravelItemDialogScenicAudioStyleBinding styleBinding = (TravelItemDialogScenicAudioStyleBinding) binding;
        styleBinding.styleName.setText(name);
        if (imageRes != 0) {
            styleBinding.image.setImageResource(imageRes);
        } else {
            // Clearing matters because a reused view would otherwise keep the previous cell's
            // picture.
            styleBinding.image.setImageDrawable(null);
        }
        styleBinding.selectBox.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
