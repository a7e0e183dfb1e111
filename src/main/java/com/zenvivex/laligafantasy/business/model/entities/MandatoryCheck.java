/*
 * Gson-mapped group of Check items with an id and a name. The checks list reference is fixed at
 * construction, while id and name can be replaced through setters. getChecks hands back the stored
 * list itself, so changes made through that list show up in this object.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MandatoryCheck {
    @SerializedName(value = "checks")
    private final List<Check> checks;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "name")
    private String name;

    public MandatoryCheck(List<Check> checks, String id, String name) {
        this.checks = checks;
        this.id = id;
        this.name = name;
    }

    public final List<Check> getChecks() {
        return checks;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
