/*
 * Separate not-found error type that forwards its location text to the parent exception.
 */
package com.zenvivex.laligafantasy.business.model.errors;

public class UserRegionIdNotFoundException extends FantasyElementNotFoundException {
    public UserRegionIdNotFoundException(String location) {
        super(location);
    }
}
