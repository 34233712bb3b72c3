/*
 * Refresh-layout footer that changes its title as the load-more gesture moves through its states,
 * and can be locked into a no-more-data display. The constructor inflates the layout and binds the
 * views. After that, onStateChanged and onFinish set the title, while setNoMoreData and
 * setmTextNothing switch the shared mNoMoreData flag. While that flag is set, both state callbacks
 * leave the title alone, so the nothing text stays until setNoMoreData(false).
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.base.library.R;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Load-more footer with a title between two short lines. Once no more data is set it shows
 * mTextNothing (settable, e.g. "到底啦") and hides the arrow and progress until the flag is cleared.
 */
public class CustomClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {

    protected String mTextPulling = "上拉加载更多";
    protected String mTextRelease = "释放立即加载";
    protected String mTextLoading = "正在加载...";
    protected String mTextRefreshing = "正在刷新...";
    protected String mTextFinish = "加载完成";
    protected String mTextFailed = "加载失败";
    protected String mTextNothing = "没有更多数据了";

    /**
     * Changed only through setNoMoreData, and while it is true the title keeps mTextNothing.
     */
    protected boolean mNoMoreData = false;

    protected View mTag1View;
    protected View mTag2View;

    public CustomClassicsFooter(Context context) {
        this(context, null);
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.custom_classics_footer, this);
        mArrowView = findViewById(R.id.srl_classics_arrow);
        mProgressView = findViewById(R.id.srl_classics_progress);
        mTitleText = findViewById(R.id.srl_classics_title);
        mTag1View = findViewById(R.id.srl_classics_tag1);
        mTag2View = findViewById(R.id.srl_classics_tag2);
        mTitleText.setText(mTextPulling);
        mProgressView.setVisibility(GONE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        if (mNoMoreData) {
            // Returning 0 asks the refresh layout for no finish delay, so the footer closes at
            // once and the title keeps the nothing text instead of a success or failure message.
            return 0;
        }
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        return mFinishDuration;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Without this return, the next state change would overwrite the nothing text.
        if (mNoMoreData) {
            return;
        }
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
        // Only a real change touches the views, so setting the same flag twice does nothing.
        // Clearing the flag shows the arrow again but leaves the spinner hidden.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(mTextNothing);
                mArrowView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
            } else {
                mTitleText.setText(mTextPulling);
                mArrowView.setVisibility(VISIBLE);
            }
        }
        // True is returned in both cases, telling the refresh layout that this footer shows the
        // no-more-data state itself.
        return true;
    }

    /**
     * New text appears at once only while no more data is set; otherwise it is used at the next
     * setNoMoreData(true).
     */
    public void setmTextNothing(String mTextNothing) {
        this.mTextNothing = mTextNothing;
        if (mNoMoreData) {
            mTitleText.setText(mTextNothing);
        }
    }
}
