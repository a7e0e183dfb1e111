/*
 * Returns the localized body of the info-modal app config, but only when that config's dialog type
 * is FANTASTIC_EVENT. The value is fetched through GetAppConfigValueIfEnabledUseCase, cast to
 * InfoModalDialogData, checked for type, and then narrowed to one body entry by language. A wrong
 * type and a missing body both surface as NoSuchElementException, and the last operator rewraps
 * that as FantasyEmptyElementException, so callers get one error kind when there is nothing to
 * show.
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
class GetFantasticEventAnnouncementModalDataUseCase
@Inject constructor(
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase
) {
    // Other errors, such as a ClassCastException from the cast below or a failure from the config
    // fetch, reach the last handler and are rethrown unchanged.
    fun execute(): Single<InfoModalDialogData.InfoModalBodyData> {
        return getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.FLAG_INFO_MODAL)
                                                .map { it as InfoModalDialogData }
                                                .map { infoModalDialogData ->
                                                    if (infoModalDialogData.dialogType != InfoModalDialogData.InfoModalTypes.FANTASTIC_EVENT) {
                                                        // Thrown instead of emitting a value so that a
                                                        // config of any other dialog type takes the same
                                                        // error path as a missing body and ends as
                                                        // FantasyEmptyElementException.
                                                        throw NoSuchElementException()
                                                    }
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
