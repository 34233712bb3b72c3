/*
 * Forwards remove, put and get to an AudioGroupCache; that cache's map is static, so groups put
 * through one repository are visible through all others.
 */
package com.zalvarex.travel.repository;

import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.audio.AudioGroup;

public class AudioGroupRepository extends BaseRepository {
    public AudioGroupCache cache = new AudioGroupCache();

    public void removeGroup(String groupID) {
        cache.removeGroup(groupID);
    }

    public void putGroup(AudioGroup g) {
        cache.putGroup(g);
    }

    public AudioGroup getGroup(String groupID) {
        return cache.getGroup(groupID);
    }

}
