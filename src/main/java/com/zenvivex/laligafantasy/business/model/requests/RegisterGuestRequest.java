/*
 * Immutable request body holding a language and a country, both required to be non-null. Gson
 * writes them under the JSON keys Language and Country.
 */
package com.zenvivex.laligafantasy.business.model.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterGuestRequest {

    /**
     * Gson uses the annotated name, so renaming the Java field does not change the JSON key.
     */
    @SerializedName("Language")
    private final String language;

    @SerializedName("Country")
    private final String country;

    public RegisterGuestRequest(String language, String country) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(country, "country");
        this.language = language;
        this.country = country;
    }

    public final String getCountry() {
        return country;
    }

    public final String getLanguage() {
        return language;
    }
}
