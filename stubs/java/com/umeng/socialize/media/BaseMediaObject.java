// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): the common part
// of a shared web page or mini-program card.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public final String url;
    public String title;
    public String description;
    public UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
