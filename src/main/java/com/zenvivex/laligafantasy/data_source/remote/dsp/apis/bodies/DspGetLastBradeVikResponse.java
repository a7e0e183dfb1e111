/*
 * Gson maps a response into this type: the JSON keys IdUser, VersionAccepted, AcceptanceDate and
 * IsActualVersion fill the fields, and AcceptanceDate goes into the field named date. Missing keys
 * leave strings null and the flag false.
 */
package com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DspGetLastBradeVikResponse implements Serializable {
    @SerializedName("IdUser") private String idUser;
    @SerializedName("VersionAccepted") private String versionAccepted;
    @SerializedName("AcceptanceDate") private String date;
    @SerializedName("IsActualVersion") private boolean isActualVersion;

    public final String getIdUser() {
        return idUser;
    }

    public final String getVersionAccepted() {
        return versionAccepted;
    }

    public final String getDate() {
        return date;
    }

    public final boolean isActualVersion() {
        return isActualVersion;
    }
}
