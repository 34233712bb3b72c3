// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): a WeChat
// mini-program card to share (url is the fallback page for old clients).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    public String userName;
    public String path;

    public UMMin(String url) {
        super(url);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "UMMin{userName=" + userName + ", path=" + path + ", title=" + title + ", description=" + description + "}";
    }
}
