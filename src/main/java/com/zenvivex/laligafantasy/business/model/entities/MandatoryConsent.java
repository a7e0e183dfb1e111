/*
 * Represents one check the user may have to tick, which Gson reads from the keys id, mandatory,
 * text and userSponsorCheck. The RecyclerViewableSelectable parent holds its selection state.
 * Lists diff these items by id and by contents, where the text is compared only through its app
 * text, and compareTo sorts them by id.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable;

import app.util.ContentComparator;

public final class MandatoryConsent extends RecyclerViewableSelectable<MandatoryConsent> implements Comparable<MandatoryConsent> {

    @SerializedName("id")
    private final Integer id;

    @SerializedName("mandatory")
    private final Boolean mandatory;

    @SerializedName("text")
    private final CheckText text;

    @SerializedName("userSponsorCheck")
    private final UserSponsorCheck userSponsorCheck;


    public MandatoryConsent(boolean isSelected, Integer id, Boolean mandatory, CheckText text, UserSponsorCheck userSponsorCheck) {
        super(isSelected);
        this.id = id;
        this.mandatory = mandatory;
        this.text = text;
        this.userSponsorCheck = userSponsorCheck;
    }

    /**
     * Two null texts are equal and one null text is not. Otherwise only getAppText is compared, so
     * other differences inside CheckText do not count as a change. For example, (null, null) gives
     * true and (text, null) gives false.
     */
    private boolean compareCheckText(CheckText ct1, CheckText ct2) {
        if(ct1 == null && ct2 == null) {
            return true;
        } else if(ct1 != null && ct2 != null) {
            return ContentComparator.INSTANCE.areEqual(ct1.getAppText(), ct2.getAppText());
        }
        return false;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public CheckText getText() {
        return text;
    }

    public UserSponsorCheck getUserSponsorCheck() {
        return userSponsorCheck;
    }

    @Override
    public boolean compareContentsTo(@NonNull MandatoryConsent other) {
        // Selection state is not part of this comparison; only id, the mandatory flag, the app
        // text and the sponsor check are compared.
        return ContentComparator.INSTANCE.areEqual(this.id, other.id) &&
                ContentComparator.INSTANCE.areEqual(this.mandatory, other.mandatory) &&
                compareCheckText(this.text, other.text) &&
                ContentComparator.INSTANCE.areEqual(this.userSponsorCheck, other.userSponsorCheck);
    }

    @Override
    public boolean compareIdTo(@NonNull MandatoryConsent other) {
        return ContentComparator.INSTANCE.areEqual(this.id, other.id);
    }

    @NonNull
    @Override
    public MandatoryConsent getCopy() {
        // Takes the current selection from the parent; the text and userSponsorCheck objects are
        // shared with the original, not duplicated.
        return new MandatoryConsent(isSelected(), id, mandatory, text, userSponsorCheck);
    }

    @Override
    public int compareTo(@NonNull MandatoryConsent other) {
        // Sorting a list of checks with this puts them in id order, as compareIntegers ranks the
        // two ids.
        return ContentComparator.INSTANCE.compareIntegers(id, other.id);
    }

}
