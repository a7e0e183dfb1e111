/*
 * Groups a list of consent checks, read by Gson from the key checks, with an id and a name for the
 * group.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MandatoryConsents {

    @SerializedName("checks")
    private final List<MandatoryConsent> mandatoryConsents;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;


    public MandatoryConsents(@NonNull List<MandatoryConsent> mandatoryConsents, String id, String name) {
        this.mandatoryConsents = mandatoryConsents;
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up here.
     */
    public List<MandatoryConsent> getMandatoryConsents() {
        return mandatoryConsents;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
    
}
