/*
 * Holds values computed once, on first use of the object: a broadcaster name, a
 * flavor-and-language flag, a news flag, two colors and a legal URL chosen by language.
 */
package app.util

import app.forms.getColor
import app.forms.getString2
import com.zenvivex.laligafantasy.R

object AppConstants {
    val broadcasterName =
        getString2(R.string.app_full_name).replace("_broadcaster_", "")

    /**
     * MARCA's broadcaster is "marca", so the flavor check is always true and this flag depends
     * only on the cached language.
     */
    val isMarcaSpanish = AppStoreNavigator.isMarca(AppStoreNavigator.BuildFlavor.MARCA) && LocaleUtils.getCachedLanguage() == LocaleUtils.Language.SPANISH_SPAIN.toString()

    /**
     * The news card on my leagues: every build flavor shows it.
     */
    val isNewsEnabled = true

    val redColor = getColor(R.color.red)

    val blackColor = getColor(R.color.black)

    val legalUrl = if (LocaleUtils.getLanguage2() == LocaleUtils.Language.SPANISH_SPAIN.isoLanguage) "https://www.sports-league.example/informacion-legal/ecosistema" else
        "https://www.sports-league.example/en-ES/legal/ecosistema"
}
