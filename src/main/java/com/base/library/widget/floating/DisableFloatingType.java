package com.base.library.widget.floating;

/**
 * <pre>
 * DisableFloatingType 决定了FloatingView在全部页面显示/隐藏 某个指定的页面
 * DisableFloatingType.DISABLE 隐藏->默认显示[显示在Activity上界面不显示]
 * DisableFloatingType.DEFAULT_HIDE 全部隐藏->默认隐藏[不显示在Activity上界面]
 * DisableFloatingType.DEFAULT_SHOW 全部显示->默认显示[显示在Activity上界面]
 * </pre>
 */
public enum DisableFloatingType {
    DISABLE, //隐藏->默认显示[显示在Activity上界面不显示]
    DEFAULT_HIDE, //全部隐藏->默认隐藏[不显示在Activity上界面]
    /**
     * DEFAULT_SHOW is DisableFloating's default type, so it applies whenever type is omitted.
     */
    DEFAULT_SHOW, //全部显示->默认显示[显示在Activity上界面]
}
