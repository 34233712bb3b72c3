/*
 * Window display flags; both autoplay flags start true, while the feedback and recommended-route
 * window flags start false.
 */
package com.zalvarex.travel.http.respond;

public class ShowWindowConfigRes {
    public boolean showFeedBackWindow;

    public boolean autoPlay = true;//主节点是否自动播放语音
    public boolean childAutoPlay = true;//子节点是否自动播放语音，默认自动播放
    public boolean showRecommendLineWindow; //是否显示推荐路线窗口


}
