/*
 * Bridges an audio controller connection to ListenFreeListFragment. onConnect hands the
 * controller, success flag and error message, along with this listener, to AudioConnectHelper.
 * onConnectSuccess passes the album list captured at construction to the fragment's static
 * notifyAlbumList.
 */
package com.zalvarex.travel.fragment;

import androidx.media3.session.MediaController;

import com.zalvarex.travel.audio.AudioConnectHelper;
import com.zalvarex.travel.audio.AudioControllerManage;

import java.util.List;

public final class ListenFreeConnectListener implements AudioControllerManage.OnConnectListenerSuccess {
    public final ListenFreeListFragment listenFreeFragment;

    /**
     * A raw List kept from construction; nothing here checks its element type.
     */
    public final List albumList;

    public ListenFreeConnectListener(ListenFreeListFragment listenFreeFragment, List albumList) {
        this.listenFreeFragment = listenFreeFragment;
        this.albumList = albumList;
    }

    @Override
    public void onConnect(final MediaController controller, boolean succeeded, String errorMsg) {
        AudioConnectHelper.notifyConnectResult(this, controller, succeeded, errorMsg);
    }

    @Override
    public final void onConnectSuccess() {
        ListenFreeListFragment.notifyAlbumList(listenFreeFragment, albumList);
    }
}
