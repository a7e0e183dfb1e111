/*
 * Mutable holder that groups a list of Consent objects, one BradeVik and one MandatoryCheck so
 * they travel together. Every field stays null until its setter is called, and the getters return
 * the stored references as they are.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import java.util.List;

public final class BradeVikAndConsents {
    private List<Consent> consents;
    private BradeVik bradeVik;
    private MandatoryCheck mandatoryCheck;

    public final List<Consent> getConsents() {
        return consents;
    }

    public final void setConsents(List<Consent> consents) {
        this.consents = consents;
    }

    public final BradeVik getBradeVik() {
        return bradeVik;
    }

    public final void setBradeVik(BradeVik bradeVik) {
        this.bradeVik = bradeVik;
    }

    public final MandatoryCheck getMandatoryCheck() {
        return mandatoryCheck;
    }

    public final void setMandatoryCheck(MandatoryCheck mandatoryCheck) {
        this.mandatoryCheck = mandatoryCheck;
    }
}
