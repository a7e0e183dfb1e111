/*
 * Immutable request body with one required email, which Gson serializes under the key Email;
 * renaming the field leaves that key unchanged.
 */
package com.zenvivex.laligafantasy.business.model.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordRequest {

    @SerializedName("Email")
    private final String email;

    public ResetPasswordRequest(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    public final String getEmail() {
        return email;
    }
}
