/*
 * Keeps AudioGroup objects in memory by group ID, except that every ID the factory classifies as
 * listen-freely maps to the one key ListenFreely. So only one such group is held at a time, and
 * any listen-freely ID reads it back. The map is static, so every AudioGroupCache instance shares
 * it.
 */
package com.zalvarex.travel.repository;

import android.text.TextUtils;

import com.zalvarex.common.repository.ReadOnlyRepository;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;

import java.util.HashMap;
import java.util.Map;

public class AudioGroupCache extends ReadOnlyRepository {
    //随便听类型的分组共用同一个key

    public static Map groupMap = new HashMap();

    public void removeGroup(String groupID) {
        // Null or empty IDs are ignored here; putGroup stores nothing for them and getGroup
        // returns null.
        if (TextUtils.isEmpty(groupID)) {
            return;
        }
        if (AudioGroupIDFactory.getInstance().checkTypeListenFreely(groupID)) {
            groupMap.remove("ListenFreely");
        } else {
            groupMap.remove(groupID);
        }
    }

    public void putGroup(AudioGroup g) {
        if (g == null || TextUtils.isEmpty(g.getGroupID())) {
            return;
        }
        String groupID = g.getGroupID();
        if (AudioGroupIDFactory.getInstance().checkTypeListenFreely(groupID)) {
            // A later listen-freely group replaces the earlier one even when their IDs differ.
            groupMap.put("ListenFreely", g);
        } else {
            groupMap.put(groupID, g);
        }
    }

    public AudioGroup getGroup(String groupID) {
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        if (AudioGroupIDFactory.getInstance().checkTypeListenFreely(groupID)) {
            return (AudioGroup) groupMap.get("ListenFreely");
        } else {
            return (AudioGroup) groupMap.get(groupID);
        }
    }
}
