/*
 * A Gson-mapped check item. Its id, mandatory flag, text and sponsor link are fixed at
 * construction, and the selected flag lives in the RecyclerViewableSelectable base. Ordering and
 * identity both rely on ContentComparator applied to id: compareTo sorts by id and compareIdTo
 * matches by id. compareContentsTo also compares the mandatory flag, the app text of each
 * CheckText and the sponsor check. getCopy builds a new instance from the current selection state
 * plus the same field values.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable;

import app.util.ContentComparator;

public final class Check extends RecyclerViewableSelectable<Check> implements Comparable<Check> {
    @SerializedName(value = "id")
    private final Integer id;
    @SerializedName(value = "mandatory")
    private final Boolean mandatory;
    @SerializedName(value = "text")
    private final CheckText text;
    @SerializedName(value = "userSponsorCheck")
    private final UserSponsorCheck userSponsorCheck;

    public Check(boolean selected, Integer id, Boolean mandatory, CheckText text, UserSponsorCheck userSponsorCheck) {
        super(selected);
        this.id = id;
        this.mandatory = mandatory;
        this.text = text;
        this.userSponsorCheck = userSponsorCheck;
    }

    public final Integer getId() {
        return id;
    }

    public final Boolean getMandatory() {
        return mandatory;
    }

    public final CheckText getText() {
        return text;
    }

    public final UserSponsorCheck getUserSponsorCheck() {
        return userSponsorCheck;
    }

    @Override
    public int compareTo(Check other) {
        return ContentComparator.INSTANCE.compareIntegers(id, other.id);
    }

    @Override
    public Check getCopy() {
        // The copy receives the same text and userSponsorCheck references as this instance, so
        // both objects point at the same text and sponsor objects.
        return new Check(
            isSelected(),
            id,
            mandatory,
            text,
            userSponsorCheck
        );
    }

    @Override
    public boolean compareIdTo(Check other) {
        return ContentComparator.INSTANCE.areEqual(id, other.id);
    }

    /**
     * The selected flag is not part of this comparison, so two checks that differ only in
     * selection still count as having the same contents.
     */
    @Override
    public boolean compareContentsTo(Check other) {
        ContentComparator equality = ContentComparator.INSTANCE;
        return equality.areEqual(id, other.id) &&
                equality.areEqual(mandatory, other.mandatory) &&
                compareCheckText(text, other.text) &&
                equality.areEqual(userSponsorCheck, other.userSponsorCheck);
    }

    /**
     * Two null texts are equal and a single null makes them unequal. Otherwise only getAppText
     * values are compared, so any other CheckText data is ignored.
     */
    private boolean compareCheckText(CheckText text, CheckText otherText) {
        if (text == null && otherText == null) {
            return true;
        } else if (text != null && otherText != null) {
            return ContentComparator.INSTANCE.areEqual(text.getAppText(), otherText.getAppText());
        } else {
            return false;
        }
    }
}
