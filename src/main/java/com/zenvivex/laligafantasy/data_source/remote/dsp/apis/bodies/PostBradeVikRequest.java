package com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies;

import com.google.gson.annotations.SerializedName;
import com.zenvivex.laligafantasy.business.model.entities.BradeVik;

public final class PostBradeVikRequest {

    @SerializedName("MajorVersionAccepted")
    private final int majorVersionAccepted;
    @SerializedName("MinorVersionAccepted")
    private final int minorVersionAccepted;
    @SerializedName("AcceptanceDate")
    private final String acceptanceDate;

    /**
     * The versions are copied at construction, so later changes to bradeVik do not reach
     * the request. bradeVik must be non-null.
     */
    public PostBradeVikRequest(BradeVik bradeVik, String acceptanceDate) {
        this.acceptanceDate = acceptanceDate;
        this.majorVersionAccepted = bradeVik.getMajor();
        this.minorVersionAccepted = bradeVik.getMinor();
    }
}
