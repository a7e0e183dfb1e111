/*
 * Immutable Gson-mapped and Serializable response describing whether a guest account was converted
 * to a fan, mapping PascalCase JSON keys onto camelCase fields.
 */
package com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CheckIfGuestAlreadyConvertedResponse implements Serializable {

    @SerializedName("IdGuest")
    private final String idGuest;

    @SerializedName("Language")
    private final String language;

    @SerializedName("Email")
    private final String email;

    @SerializedName("Country")
    private final String country;

    @SerializedName("ConvertedToFan")
    private final boolean isConvertedToFan;

    @SerializedName("ConvertedToFanDate")
    private final String convertedToFanDate;

    /**
     * Only idGuest is null-checked, and Intrinsics throws when it is null; the other strings may
     * be null, and the date is stored as an unparsed string.
     */
    public CheckIfGuestAlreadyConvertedResponse(final String idGuest, final String language, final String email, final String country, final boolean isConvertedToFan, final String onVertedToFanDate) {
        Intrinsics.checkNotNullParameter(idGuest, "idGuest");
        this.idGuest = idGuest;
        this.language = language;
        this.email = email;
        this.country = country;
        this.isConvertedToFan = isConvertedToFan;
        this.convertedToFanDate = onVertedToFanDate;
    }

    // Default-argument constructor: bits in the mask mark arguments to replace with their defaults.
    public CheckIfGuestAlreadyConvertedResponse(final String idGuest, final String language, final String email, final String country, final boolean isConvertedToFan, final String convertedToFanDate, final int mask, final DefaultConstructorMarker marker) {
        // Bit 1, which would stand for idGuest, is never tested, so idGuest always passes through.
        // For example, mask 0x24 clears email and convertedToFanDate to null and keeps every other
        // argument.
        this(idGuest, (mask & 2) != 0 ? null : language, (mask & 4) != 0 ? null : email, (mask & 8) != 0 ? null : country,
                (mask & 0x10) != 0 ? false : isConvertedToFan, (mask & 0x20) == 0 ? convertedToFanDate : null);
    }

    public final String getConvertedToFanDate() {
        return convertedToFanDate;
    }

    public final String getCountry() {
        return country;
    }

    public final String getEmail() {
        return email;
    }

    public final String getIdGuest() {
        return idGuest;
    }

    public final String getLanguage() {
        return language;
    }

    /**
     * The boolean defaults to false when its mask bit 0x10 is set.
     */
    public final boolean isConvertedToFan() {
        return isConvertedToFan;
    }

}
