/*
 * Pairs a consent id with the user's answer, mapped by Gson to the keys idConsent and Consent; the
 * answer is a boxed Boolean, so it can be null.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

public final class ConsentAcceptance {

    @SerializedName("idConsent")
    private final String idConsent;

    @SerializedName("Consent")
    private final Boolean consent;


    public ConsentAcceptance(String idConsent, Boolean consent) {
        this.idConsent = idConsent;
        this.consent = consent;
    }
    public Boolean getConsent() {
        return consent;
    }

    public String getIdConsent() {
        return idConsent;
    }


}
