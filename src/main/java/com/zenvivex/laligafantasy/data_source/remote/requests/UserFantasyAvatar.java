/*
 * Gson-mapped request body pairing a fixed id with an avatar URL that can be replaced after
 * construction.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests;

import com.google.gson.annotations.SerializedName;

public final class UserFantasyAvatar {

    @SerializedName("id")
    private final String id;

    /**
     * Serialized under the key "avatar", not "avatarUrl".
     */
    @SerializedName("avatar")
    private String avatarUrl;

    public UserFantasyAvatar(final String id, final String avatarUrl) {
        this.id = id;
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getId() {
        return id;
    }

}
