/*
 * Enumerates four app states, from up to date to error.
 */
package com.zenvivex.laligafantasy.business.model.enums;

public enum AppState {
    OBSOLETE_VERSION, UP_TO_DATE, BACKEND_MAINTENANCE, ERROR
}
