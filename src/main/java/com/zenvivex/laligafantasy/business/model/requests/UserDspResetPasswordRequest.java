package com.zenvivex.laligafantasy.business.model.requests;

import com.google.gson.annotations.SerializedName;

import j.a0.d.m_2;

public final class UserDspResetPasswordRequest {
    /**
     * Gson writes this field under the capitalised JSON name "Email".
     */
    @SerializedName("Email")
    private final String email;

    public final String getEmail() {
        return this.email;
    }

    public UserDspResetPasswordRequest(String email) {
        super();
        m_2.e(email, "email");
        this.email = email;
    }
}
