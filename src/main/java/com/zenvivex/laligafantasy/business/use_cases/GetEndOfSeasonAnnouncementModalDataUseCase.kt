/*
 * Loads the end-of-season info modal body from an app config flag, picking the translation for the
 * device language and falling back to English US. A missing translation surfaces as
 * FantasyEmptyElementException; other errors pass through unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.util.LocaleUtils
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData.InfoModalBodyData
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import io.reactivex.Single
import java.util.NoSuchElementException
import javax.inject.Inject

class GetEndOfSeasonAnnouncementModalDataUseCase @Inject constructor(
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase
) {

    fun execute(): Single<InfoModalBodyData> {
        // The config value is cast to InfoModalDialogData; a value of another type fails with
        // ClassCastException, which is rethrown as is.
        return getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.FLAG_END_OF_SEASON_INFO_MODAL)
            .map { it as InfoModalDialogData }
            .map(this::findBody)
            .onErrorResumeNext { exception ->
                throw if (exception is NoSuchElementException)
                    // NoSuchElementException comes from first() in findBody when neither the
                    // device language nor English US has a body, e.g. an Italian device with only
                    // a French body.
                    FantasyEmptyElementException(
                        "${this::class.java.simpleName} - execute() - There's no available body for the specific InfoModal object requested"
                    )
                else
                    exception
            }
    }

    private fun findBody(infoModalDialogData: InfoModalDialogData): InfoModalBodyData {
        val bodies = infoModalDialogData.dialogData
        // With duplicate languages, the earliest matching body in the list wins.
        return bodies.firstOrNull { it.language == LocaleUtils.getLanguage2() } // If device language contains an available translation, set it
            ?: bodies.first { it.language == LocaleUtils.Language.ENGLISH_US.isoLanguage } // If device language doesn't contain an available translation, set Eng US as first option
    }
}
