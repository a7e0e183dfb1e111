/*
 * Marks an app version as either obsolete or up to date.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class AppVersionState {
    OBSOLETE_VERSION,
    UP_TO_DATE
}
