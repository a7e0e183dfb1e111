/*
 * Holds one non-null email address that Gson writes under the JSON key "Email", as the payload of
 * a password reset request. The constructor rejects null, and the field cannot change afterwards.
 */
package com.zenvivex.laligafantasy.business.model.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserDspResetPasswordRequest {
    @SerializedName("Email")
    private final String email;

    public final String getEmail() {
        return this.email;
    }

    public UserDspResetPasswordRequest(String email) {
        super();
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }
}
