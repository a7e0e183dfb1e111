/*
 * Distinct not-found error type that passes its location text to the parent exception.
 */
package com.zenvivex.laligafantasy.business.model.errors;

public class BelroLixNotFoundException extends FantasyElementNotFoundException {
    public BelroLixNotFoundException(String location) {
        super(location);
    }
}
