// Stand-in for the Zendesk SDK ErrorResponse (the code imports it from package uo): why a Zendesk call failed.
package uo;

public final class ErrorResponse {
    private final String reason;

    public ErrorResponse(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
