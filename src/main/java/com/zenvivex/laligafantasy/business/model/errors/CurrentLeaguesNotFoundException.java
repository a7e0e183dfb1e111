/*
 * Throwable carrying a required location string that toString appends to the default text.
 */
package com.zenvivex.laligafantasy.business.model.errors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class CurrentLeaguesNotFoundException extends Throwable {

    private String location;

    public CurrentLeaguesNotFoundException(String location) {

        super();

        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
    }

    @Override
    public String toString() {
        // A blank location gives the plain text; location "home" adds " from home".
        return StringsKt.isBlank(location) ? super.toString() : super.toString() + " from " + location;
    }
}
