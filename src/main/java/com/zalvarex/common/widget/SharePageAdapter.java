/*
 * Turns each ShareImageSource in a ShareViewPage's list into an ImageView page. Images from a url,
 * uri or file are loaded through Glide, and a bitmap is set directly. No scale type is set, so
 * pages use the ImageView default. destroyItem does nothing.
 */
package com.zalvarex.common.widget;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.base.library.widget.LoopViewPager;
import com.bumptech.glide.Glide;
import com.zalvarex.common.dialog.ShareImageDialog;

import java.io.File;

public class SharePageAdapter implements LoopViewPager.LoopPageAdapter {
    private final ShareViewPage owner;

    public SharePageAdapter(ShareViewPage owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.list == null ? 0 : owner.list.size();
    }

    @Override
    public View getView(int position) {
        // The owner's raw list must hold ShareImageSource items, or this cast throws.
        ShareImageDialog.ShareImageSource source = (ShareImageDialog.ShareImageSource) owner.list.get(position);
        ImageView imageView = new ImageView(owner.getContext());
        imageView.setLayoutParams(new ViewPager.LayoutParams());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Priority is url, then uri, then filePath, then bitmap. These are null checks, not
        // empty checks, so an empty url string still wins. With all four null, the page stays
        // blank.
        if (source.url != null) {
            // Glide is bound to the page view's context, which is the owner's context.
            Glide.with(imageView.getContext())
                    .load(source.url)
                    .into(imageView);
        } else if (source.uri != null) {
            // uri is kept as a string and is parsed only here.
            Glide.with(imageView.getContext())
                    .load(Uri.parse(source.uri))
                    .into(imageView);
        } else if (source.filePath != null) {
            Glide.with(imageView.getContext())
                    .load(new File(source.filePath))
                    .into(imageView);
        } else if (source.bitmap != null) {
            // The bitmap goes straight onto the view, without Glide.
            imageView.setImageBitmap(source.bitmap);
        }

        return imageView;
    }

    @Override
    public void destroyItem(View view) {
    }
}
