/*
 * Keeps final references to the views of one listen-freely page: the title row, the foreground
 * tip, an included disc card, the album background, the lyric view, the name and description, the
 * seek bar with current and total times, and the previous, play and next buttons. It also holds
 * the VIP row with its button and the permission overlay. A subclass constructor passes all of
 * them in once, and they are fixed after that.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.GradientTextView;
import com.base.library.widget.lrc.KrcView;

/**
 * Base binding of a listen-freely page: album cards, lyric line, progress, play controls, VIP bar
 * and the permission overlay.
 */
public abstract class TravelFragmentListenFreelyListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final GradientTextView tvTitle;
    @NonNull
    public final TextView tvForegroundTip;
    /**
     * layoutCard is the binding of an included disc layout, not a plain view. It carries its own
     * views and its own rebind state.
     */
    @NonNull
    public final TravelLayoutListenFreelyDiscBinding layoutCard;
    @NonNull
    public final ImageView ivAlbumBg;
    /**
     * KrcView is a custom lyric widget. This class only stores the reference to it.
     */
    @NonNull
    public final KrcView lyricView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDescribe;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final ImageView ivPrevious;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final LinearLayout layoutVip;
    @NonNull
    public final TextView btnVip;
    @NonNull
    public final FrameLayout layoutPermission;

    /**
     * The parameters map one to one, in order, onto the eighteen fields. The constructor stores
     * them without any check, so a subclass must pass the views in exactly this order.
     */
    public TravelFragmentListenFreelyListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentLayout, LinearLayout layoutTitle, GradientTextView tvTitle, TextView tvForegroundTip, TravelLayoutListenFreelyDiscBinding layoutCard, ImageView ivAlbumBg, KrcView lyricView, TextView tvName, TextView tvDescribe, SeekBar seekBar, TextView tvCurrentTime, TextView tvTotalTime, ImageView ivPrevious, ImageView ivPlay, ImageView ivNext, LinearLayout layoutVip, TextView btnVip, FrameLayout layoutPermission) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.layoutTitle = layoutTitle;
        this.tvTitle = tvTitle;
        this.tvForegroundTip = tvForegroundTip;
        this.layoutCard = layoutCard;
        this.ivAlbumBg = ivAlbumBg;
        this.lyricView = lyricView;
        this.tvName = tvName;
        this.tvDescribe = tvDescribe;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.ivPrevious = ivPrevious;
        this.ivPlay = ivPlay;
        this.ivNext = ivNext;
        this.layoutVip = layoutVip;
        this.btnVip = btnVip;
        this.layoutPermission = layoutPermission;
    }
}
