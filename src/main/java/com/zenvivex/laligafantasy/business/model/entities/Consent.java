/*
 * Represents one consent entry that Gson decodes from capitalized keys such as IdConsent, Title
 * and Consent. It takes part in list diffing through RecyclerViewable: compareIdTo decides whether
 * two items are the same entry, and compareContentsTo decides whether that entry's data changed.
 * Only the title text and the accepted flag can change after construction, and getCopy produces a
 * separate instance that can be kept as a snapshot before they do.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable;

import app.util.ContentComparator;

public final class Consent implements RecyclerViewable<Consent> {

    @SerializedName("IdConsent")
    private final String id;

    @SerializedName("ConsentArea")
    private final String name;

    @SerializedName("ConsentGroup")
    private final String group;

    @SerializedName("ClientGroupId")
    private final String clientGroupId;

    /**
     * Not final because setText may replace the title later.
     */
    @SerializedName("Title")
    private String text;

    @SerializedName("LastModificationDate")
    private final String lastModificationDate;

    @SerializedName("CreationDate")
    private final String creationDate;

    /**
     * Accepted state, changed through setConsent and compared in compareContentsTo.
     */
    @SerializedName("Consent")
    private boolean isConsent;


    public Consent(String id, String name, String group, String clientGroupId, String text, String lastModificationDate, String creationDate, boolean isConsent) {
        this.id = id;
        this.name = name;
        this.group = group;
        this.clientGroupId = clientGroupId;
        this.text = text;
        this.lastModificationDate = lastModificationDate;
        this.creationDate = creationDate;
        this.isConsent = isConsent;
    }

    /**
     * All fields are null and the consent is not accepted; Gson can create the object through this
     * constructor and then fill the fields from JSON.
     */
    public Consent() {
        this(null, null, null, null, null, null, null, false);
    }

    /**
     * Builds an entry that carries only an id, a title and an accepted state; name, group, client
     * group and both dates stay null.
     */
    public Consent(@NonNull String id, @NonNull String text, boolean isConsent) {
        this(id, null, null, null, text, null, null, isConsent);
    }

    public String getClientGroupId() {
        return clientGroupId;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public boolean isConsent() {
        return isConsent;
    }

    public void setConsent(boolean consent) {
        isConsent = consent;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean compareContentsTo(@NonNull Consent other) {
        return ContentComparator.INSTANCE.areEqual(this.name, other.name) &&
                ContentComparator.INSTANCE.areEqual(this.group, other.group) &&
                ContentComparator.INSTANCE.areEqual(this.clientGroupId, other.clientGroupId) &&
                ContentComparator.INSTANCE.areEqual(this.text, other.text) &&
                ContentComparator.INSTANCE.areEqual(this.lastModificationDate, other.lastModificationDate) &&
                ContentComparator.INSTANCE.areEqual(this.creationDate, other.creationDate) &&
                ContentComparator.INSTANCE.areEqual(this.isConsent, other.isConsent);
    }

    @Override
    public boolean compareIdTo(@NonNull Consent other) {
        return ContentComparator.INSTANCE.areEqual(this.id, other.id);
    }

    @NonNull
    @Override
    public Consent getCopy() {
        // All the fields are Strings or a boolean, so the copy shares no mutable state and later
        // calls to setText or setConsent affect only one instance.
        return new Consent(id, name, group, clientGroupId, text, lastModificationDate, creationDate, isConsent);
    }

}
