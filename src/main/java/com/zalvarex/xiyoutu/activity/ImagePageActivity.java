/*
 * Shows a full-screen image viewer that pages through file paths or URIs passed in the Intent.
 * initIntent reads the extras; initViewData closes the screen with a toast when there are no
 * images, otherwise it installs ImagePageAdapter and jumps to the requested page. The adapter
 * builds each page's view and loads it with Glide, and tapping an image closes the viewer. The
 * class annotations turn off the two floating overlays on this screen.
 */
package com.zalvarex.xiyoutu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseActivity;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalvarex.xiyoutu.R;
import com.zalvarex.xiyoutu.databinding.ActivityImagePageBinding;

import java.io.File;

@DisableFloatings({@DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)})
@Route(path = "/app/ImagePageActivity")
public class ImagePageActivity extends BaseActivity {

    // Stays null when neither the "images" nor the "image" extra is supplied; the adapter reads
    // this field live for its count and items.
    public String[] images;
    public int selectedIndex;
    public ActivityImagePageBinding binding;
    // When true, each entry is loaded as a file path; when false, it is parsed as a URI.
    public boolean localImage;
    // Applies only to URI loads; local files always use Glide's default caching.
    public boolean useCache = true;


    @Override
    public int getLayoutID() {
        return R.layout.activity_image_page;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        selectedIndex = getIntent().getIntExtra("select", 0);
        useCache = getIntent().getBooleanExtra("isUseCache", true);
        images = getIntent().getStringArrayExtra("images");
        localImage = getIntent().getBooleanExtra("isLocalImage", false);
        String image = getIntent().getStringExtra("image");
        // The "images" array takes precedence, and "image" is used only when the array is absent
        // and the string is non-empty. For example, image="a.jpg" with no array gives
        // images={"a.jpg"}, shown on page 0.
        if (images == null && !TextUtils.isEmpty(image)) {
            images = new String[]{image};
        }
    }

    @Override
    public void initView(Bundle bundle) {
        binding = (ActivityImagePageBinding) getViewDataBinding();
    }

    @Override
    public void initViewData() {
        // An empty array passes this check and produces a pager with no pages.
        if (images == null) {
            showToast("获取图片失败");
            finish();
            return;
        }
        binding.viewPager.setAdapter(new ImagePageAdapter());
        // An out-of-range index is ignored and the pager stays on page 0; for example, select=5
        // with 3 images shows the first image.
        if (selectedIndex >= 0 && selectedIndex < images.length) {
            binding.viewPager.setCurrentItem(selectedIndex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Replaces the translucent status bar with window-drawn bar backgrounds and then requests
        // fullscreen, which hides the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public class ImagePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images == null ? 0 : images.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and then added to the container by hand; destroyItem
            // removes this same view.
            View view = LayoutInflater.from(ImagePageActivity.this)
                    .inflate(R.layout.item_activity_image,null);
            ImageView image = view.findViewById(R.id.ivImage);
            if (localImage) {
                Glide.with(ImagePageActivity.this)
                        .load(new File(images[position]))
                        .into(image);
            } else {
                if (useCache) {
                    Glide.with(ImagePageActivity.this)
                            .load(Uri.parse(images[position]))
                            .into(image);
                } else {
                    // Skips both the memory and the disk cache, so content at the same URI is
                    // fetched again each time the page is created.
                    Glide.with(ImagePageActivity.this)
                            .load(Uri.parse(images[position]))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(image);
                }
            }
            container.addView(view);
            image.setOnClickListener(v -> finish());
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem for this position.
            container.removeView((View) object);
        }

    }

}
