// Stand-in for Google Mobile Ads AdRequest: the request type; no ad server exists here, so every load ends in ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }
}
