/*
 * Groups the players whose value rose and those whose value dropped, which Gson reads from the
 * keys rises and drops.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class Evolution {

    @SerializedName("rises")
    private List<DropOrRise> rises;

    @SerializedName("drops")
    private List<DropOrRise> drops;

    public Evolution(@NonNull List<DropOrRise> rises, @NonNull List<DropOrRise> drops) {
        this.rises = rises;
        this.drops = drops;
    }

    /**
     * Both lists start empty, so a key missing from the JSON leaves an empty list instead of null.
     * Kotlin's emptyList is read-only, so callers replace a list through the setters instead of
     * adding to it.
     */
    public Evolution() {
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public List<DropOrRise> getDrops() {
        return drops;
    }

    public List<DropOrRise> getRises() {
        return rises;
    }

    /**
     * Replaces the list reference; the list passed in is stored as it is.
     */
    public void setDrops(@NonNull List<DropOrRise> drops) {
        this.drops = drops;
    }

    public void setRises(@NonNull List<DropOrRise> rises) {
        this.rises = rises;
    }

}
