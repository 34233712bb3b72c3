/*
 * Callbacks that receive the magnet view on removal and on click.
 */
package com.base.library.widget.floating;

/**
 * 点击事件监听
 */
public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
