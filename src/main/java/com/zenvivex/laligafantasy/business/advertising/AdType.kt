/*
 * Enumerates ad formats, each carrying its lowercase label string in label.
 */
package com.zenvivex.laligafantasy.business.advertising

// Tipos de anuncios disponibles
enum class AdType(val label: String) {
    ROBA("roba"),
    NATIVE("native-banner"),
    BANNER("banner"),
    INTERSTITIAL("interstitial")
}
