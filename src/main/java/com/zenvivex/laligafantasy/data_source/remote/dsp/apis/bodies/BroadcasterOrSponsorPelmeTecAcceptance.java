/*
 * Gson-mapped body recording a user's acceptance: user id, accepted version string, acceptance
 * date and an actual-version flag. Gson fills the fields through their serialized names, or the
 * constructors do. getBradeVikVersionAccepted turns the dotted version string into a
 * DspBradeVikVersion built from its first two numbers.
 */
package com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies;

import com.google.gson.annotations.SerializedName;
import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.List;

public final class BroadcasterOrSponsorPelmeTecAcceptance implements Serializable {

    @SerializedName("AcceptanceDate")
    private final String date;
    @SerializedName("IdUser")
    private final String idUser;
    @SerializedName("IsActualVersion")
    private boolean isActualVersionAccepted;
    @SerializedName("VersionAccepted")
    private final String versionAccepted;

    public BroadcasterOrSponsorPelmeTecAcceptance() {
        // Mask 15 sets all four bits, so every argument is replaced by null or false.
        this(null, null, null, false, 15, null);
    }

    public BroadcasterOrSponsorPelmeTecAcceptance(String idUser, String versionAccepted, String date, boolean isActualVersionAccepted) {
        this.idUser = idUser;
        this.versionAccepted = versionAccepted;
        this.date = date;
        this.isActualVersionAccepted = isActualVersionAccepted;
    }

    public /* synthetic */ BroadcasterOrSponsorPelmeTecAcceptance(String idUser, String versionAccepted, String date, boolean isActualVersionAccepted, int mask, DefaultConstructorMarker marker) {
        // Each mask bit (1, 2, 4, 8) defaults one argument in declaration order; mask 6 keeps
        // idUser and the flag but nulls versionAccepted and date.
        this((mask & 1) != 0 ? null : idUser, (mask & 2) != 0 ? null : versionAccepted, (mask & 4) != 0 ? null : date, (mask & 8) != 0 ? false : isActualVersionAccepted);
    }

    public final String getDate() {
        return this.date;
    }

    public final String getIdUser() {
        return this.idUser;
    }

    /**
     * Never returns null; a null, short or non-numeric version yields the default
     * DspBradeVikVersion.
     */
    public final DspBradeVikVersion getBradeVikVersionAccepted() {
        List<String> parts;
        String versionAccepted = this.versionAccepted;
        DspBradeVikVersion dspBradeVikVersion = null;
        DspBradeVikVersion result = null;
        // Splits on literal dots with no limit, so "2.5.1" gives three parts, and only the first
        // two are read.
        if (versionAccepted != null && (parts = StringsKt.split((CharSequence) versionAccepted, new String[]{"."}, false, 0)) != null) {
            try {
                // "2.5" gives DspBradeVikVersion(2, 5); a single part like "3" makes parts.get(1)
                // throw, and "a.b" makes parseInt throw, so both reach the catch.
                dspBradeVikVersion = new DspBradeVikVersion(Integer.parseInt(parts.get(0)), Integer.parseInt(parts.get(1)));
            } catch (Exception e) {
                Logger.Companion.e(e);
                dspBradeVikVersion = new DspBradeVikVersion();
            }
            result = dspBradeVikVersion;
        }
        return result == null ? new DspBradeVikVersion() : result;
    }

    public final String getVersionAccepted() {
        return this.versionAccepted;
    }

    public final boolean isActualVersionAccepted() {
        return this.isActualVersionAccepted;
    }

    public final void setActualVersionAccepted(boolean isActualVersionAccepted) {
        this.isActualVersionAccepted = isActualVersionAccepted;
    }
}
