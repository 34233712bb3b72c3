/*
 * Bundles the identifiers needed to request an audio URL and round-trips them through JSON with
 * the shared JsonUtils instance. Each static create method simply calls the constructor with the
 * same arguments.
 */
package com.zalvarex.travel.audio;

import com.base.library.util.JsonUtils;

public class AudioUrlParameter {

    public String id;
    public String groupId;
    public String voiceId;
    public int type;

    /**
     * Leaves type at its default 0, so this form and create with type 0 produce identical objects.
     */
    public AudioUrlParameter(String id, String groupId, String voiceId) {
        this.id = id;
        this.groupId = groupId;
        this.voiceId = voiceId;
    }
    public static AudioUrlParameter create(String id, String groupId, String voiceId){
        return new AudioUrlParameter(id, groupId, voiceId);
    }

    public static AudioUrlParameter fromJson(String json) {
        return JsonUtils.getInstance().fromJson(json, AudioUrlParameter.class);
    }

    public String toJson() {
        return JsonUtils.getInstance().toJson(this);
    }

    public AudioUrlParameter(String id, String groupId, String voiceId, int type) {
        this.id = id;
        this.groupId = groupId;
        this.voiceId = voiceId;
        this.type = type;
    }
    public static AudioUrlParameter create(String id, String groupId, String voiceId, int type){
        return new AudioUrlParameter(id, groupId, voiceId, type);
    }
}
