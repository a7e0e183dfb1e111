/*
 * Declares a checked Throwable with no message or cause, used to signal one failure case.
 */
package com.zenvivex.laligafantasy.business.model.errors;

public final class UserDspAliasNotValidException extends Throwable {
    public UserDspAliasNotValidException() {
        super();
    }
}
