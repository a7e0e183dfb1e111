/*
 * Gson-mapped request body pairing a fixed id with a manager name that stays mutable so it can be
 * changed before sending.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests;

import com.google.gson.annotations.SerializedName;

public final class UserFantasyName {

    @SerializedName("id")
    private final String id;

    /**
     * Only this field has a setter; id is final once constructed.
     */
    @SerializedName("managerName")
    private String managerName;

    public UserFantasyName(final String id, final String managerName) {
        this.id = id;
        this.managerName = managerName;
    }

    public String getId() {
        return id;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

}
