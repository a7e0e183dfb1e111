/*
 * Returns the localized body of the info-modal app config whatever its dialog type, unlike the
 * fantastic-event variant, which rejects other types. The value is fetched via
 * GetAppConfigValueIfEnabledUseCase, cast to InfoModalDialogData and narrowed to one body entry by
 * language. A NoSuchElementException from that lookup becomes FantasyEmptyElementException, and
 * other errors pass through unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.util.LocaleUtils
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import io.reactivex.Single
import java.util.NoSuchElementException
import javax.inject.Inject

@Suppress("unused")
class GetGeneralAnnouncementsModalDataUseCase
@Inject constructor(
        private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase
) {
    // A config value that is not InfoModalDialogData fails the cast with ClassCastException, which
    // the handler below rethrows as it is rather than mapping it.
    fun execute(): Single<InfoModalDialogData.InfoModalBodyData> {
        // If no entry matches the current language and none is ENGLISH_US, including when
        // dialogData is empty, first throws NoSuchElementException, and that is the case the
        // handler converts.
        return getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.FLAG_INFO_MODAL)
                                                .map { it as InfoModalDialogData }
                                                .map { infoModalDialogData ->
                                                    // Body in the current language, falling back to US English
                                                    infoModalDialogData.dialogData
                                                            .firstOrNull { it.language == LocaleUtils.getLanguage2() }
                                                            ?: infoModalDialogData.dialogData.first { it.language == LocaleUtils.Language.ENGLISH_US.isoLanguage }
                                                }
                                                .onErrorResumeNext { exception: Throwable ->
                                                    throw when (exception) {
                                                        is NoSuchElementException -> FantasyEmptyElementException("${javaClass.simpleName} - execute() - There's no available body for the specific InfoModal object requested")
                                                        else                      -> exception
                                                    }
                                                }
    }
}
