/*
 * Footer for a SmartRefreshLayout list that changes its title text as the load-more gesture moves
 * through refresh states, and that becomes a clickable "see more" entry once no more data is
 * flagged. The constructor inflates the custom layout and binds the inherited arrow, progress and
 * title views plus three extra views. onStateChanged and onFinish write the title only while
 * mNoMoreData is false, so the caption set by setNoMoreData stays in place. The text setters only
 * store strings, which appear on the next state change that writes the title.
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.base.library.R;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class CustomMoreClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {

    protected String mTextPulling = "上拉加载更多";
    protected String mTextRelease = "释放立即加载";
    protected String mTextLoading = "正在加载...";
    protected String mTextRefreshing = "正在刷新...";
    protected String mTextFinish = "加载完成";
    protected String mTextFailed = "加载失败";
    protected String mTextNothing = "查看更多";

    /**
     * Set only by setNoMoreData; while true, the state and finish callbacks leave the title alone.
     */
    protected boolean mNoMoreData = false;

    protected View mTag1View;
    protected View mTag2View;
    protected View mMoreView;

    /**
     * Read only when setNoMoreData switches the flag on, so a listener set afterwards is not
     * attached to the title until the flag is cleared and set again.
     */
    protected View.OnClickListener onMoreClickListener;

    public CustomMoreClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        inflate(context, R.layout.custom_more_classics_footer, this);

        mArrowView = findViewById(R.id.srl_classics_arrow);

        mProgressView = findViewById(R.id.srl_classics_progress);

        mTitleText = findViewById(R.id.srl_classics_title);
        mTag1View = findViewById(R.id.srl_classics_tag1);
        mTag2View = findViewById(R.id.srl_classics_tag2);
        mMoreView = findViewById(R.id.srl_classics_more);

        // In the layout editor the footer previews its loading look with the progress view left
        // visible; at runtime it starts with the pull caption and the progress view hidden.
        mTitleText.setText(isInEditMode() ? mTextLoading : mTextPulling);

        if (!isInEditMode()) {
            mProgressView.setVisibility(GONE);
        }

    }

    public CustomMoreClassicsFooter(Context context) {
        this(context, null);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        // Returning 0 lets the layout finish with no delay and keeps the "see more" caption
        // instead of a finish or failure message.
        if (mNoMoreData) return 0;
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        return mFinishDuration;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any state not listed below, and every state while no more data is flagged, leaves the
        // title unchanged.
        if (!mNoMoreData)
            switch (newState) {
                case None:
                case PullUpToLoad:
                    mTitleText.setText(mTextPulling);
                    break;
                case Loading:
                case LoadReleased:
                    mTitleText.setText(mTextLoading);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(mTextRelease);
                    break;
                case Refreshing:
                    mTitleText.setText(mTextRefreshing);
                    break;
                default:
                    break;
            }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change of the flag touches the views, so repeated calls with the same value
        // do nothing; the method returns true in every case.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(mTextNothing);
                mMoreView.setVisibility(View.VISIBLE);
                mTag1View.setVisibility(View.GONE);
                mTag2View.setVisibility(View.GONE);
                // The title itself becomes the click target for loading more by hand.
                mTitleText.setOnClickListener(onMoreClickListener);
            } else {
                mTitleText.setText(mTextPulling);
                mMoreView.setVisibility(View.GONE);
                mTag1View.setVisibility(View.VISIBLE);
                mTag2View.setVisibility(View.VISIBLE);
                mTitleText.setOnClickListener(null);
            }
        }
        return true;
    }

    /**
     * 此方法已经废弃
     */
    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colors reach the base class only for the FixedBehind spinner style; for any other style
        // the call is ignored.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    public void setOnMoreClickListener(View.OnClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public void setmTextFailed(String mTextFailed) {
        this.mTextFailed = mTextFailed;
    }

    public void setmTextFinish(String mTextFinish) {
        this.mTextFinish = mTextFinish;
    }

    public void setmTextLoading(String mTextLoading) {
        this.mTextLoading = mTextLoading;
    }

    public void setmTextNothing(String mTextNothing) {
        this.mTextNothing = mTextNothing;
    }

    public void setmTextPulling(String mTextPulling) {
        this.mTextPulling = mTextPulling;
    }

    public void setmTextRefreshing(String mTextRefreshing) {
        this.mTextRefreshing = mTextRefreshing;
    }

    public void setmTextRelease(String mTextRelease) {
        this.mTextRelease = mTextRelease;
    }
}
