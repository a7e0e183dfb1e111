/*
 * Holds an item with an id, a league id, a title, a message, a publication date, a commentable
 * flag, a comment count and a belroLix string, all as final fields set by Gson or by the
 * constructor. It takes part in list diffing through compareIdTo and compareContentsTo, and
 * compareTo orders items by publicationDate.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable;

import app.util.ContentComparator;

public final class SelnoRo implements RecyclerViewable<SelnoRo>, Comparable<SelnoRo> {

    @SerializedName("id")
    private final String id;

    @SerializedName("leagueId")
    private final Integer leagueId;

    @SerializedName("belroLix")
    private final String belroLix;

    @SerializedName("title")
    private final String title;

    @SerializedName("msg")
    private final String message;

    @SerializedName("publicationDate")
    private final String publicationDate;

    /**
     * A boxed Boolean that stays null when the key is missing; using the result of isComentable
     * directly in a condition would throw a NullPointerException when it is null.
     */
    @SerializedName("isComentable")
    private final Boolean isComentable;

    /**
     * Also boxed, so a missing count comes back as null, not zero.
     */
    @SerializedName("numberOfComments")
    private final Integer numberOfComments;


    public SelnoRo(String id, Integer leagueId, String belroLix, String title, String message, String publicationDate, Boolean isComentable, Integer numberOfComments) {
        this.id = id;
        this.leagueId = leagueId;
        this.belroLix = belroLix;
        this.title = title;
        this.message = message;
        this.publicationDate = publicationDate;
        this.isComentable = isComentable;
        this.numberOfComments = numberOfComments;
    }

    /**
     * Every field null; Gson can build through this and then set final fields from the JSON.
     */
    public SelnoRo() {
        this(null, null, null, null, null, null, null,null);
    }


    public String getId() {
        return id;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public String getBelroLix() {
        return belroLix;
    }

    public String getMessage() {
        return message;
    }

    public Integer getNumberOfComments() {
        return numberOfComments;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public String getTitle() {
        return title;
    }

    public Boolean isComentable() {
        return isComentable;
    }

    @Override
    public boolean compareContentsTo(@NonNull SelnoRo other) {
        // Compares every field, id included, so a new comment count or a new message on the same
        // id counts as changed contents.
        return ContentComparator.INSTANCE.areEqual(this.id, other.id) &&
                ContentComparator.INSTANCE.areEqual(this.leagueId, other.leagueId) &&
                ContentComparator.INSTANCE.areEqual(this.belroLix, other.belroLix) &&
                ContentComparator.INSTANCE.areEqual(this.title, other.title) &&
                ContentComparator.INSTANCE.areEqual(this.message, other.message) &&
                ContentComparator.INSTANCE.areEqual(this.publicationDate, other.publicationDate) &&
                ContentComparator.INSTANCE.areEqual(this.isComentable, other.isComentable) &&
                ContentComparator.INSTANCE.areEqual(this.numberOfComments, other.numberOfComments);
    }

    @Override
    public boolean compareIdTo(@NonNull SelnoRo other) {
        return ContentComparator.INSTANCE.areEqual(this.id, other.id);
    }

    @NonNull
    @Override
    public SelnoRo getCopy() {
        // Every field is an immutable String, Integer or Boolean, so the copy cannot be changed
        // through the original.
        return new SelnoRo(id, leagueId, belroLix, title, message, publicationDate, isComentable, numberOfComments);
    }

    @Override
    public int compareTo(@NonNull SelnoRo other) {
        // Orders by the publicationDate text through ContentComparator.compareStrings, with no
        // date parsing here, so the result is chronological only where the text order of the dates
        // matches their time order.
        return ContentComparator.INSTANCE.compareStrings(publicationDate, other.publicationDate);
    }

}
