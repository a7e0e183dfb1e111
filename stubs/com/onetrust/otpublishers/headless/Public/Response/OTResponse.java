// Stand-in for the OneTrust SDK OTResponse: code and message of a startSDK outcome.
package com.onetrust.otpublishers.headless.Public.Response;

public final class OTResponse {
    private final int responseCode;
    private final String responseMessage;

    public OTResponse(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
