/*
 * Reads the active-weeks app config value and turns it into a list of week numbers. If the lookup
 * or any cast fails, it returns an empty list instead of an error.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.google.gson.internal.LazilyParsedNumber
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetActiveWeeksUseCase @Inject constructor(private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase) {

    fun execute(): Single<List<Int>> {
        // Items must be Gson LazilyParsedNumber values. Because onErrorReturnItem sits after both
        // casts, a single non-numeric entry empties the whole result rather than skipping that
        // entry.
        return getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.FLAG_ACTIVE_WEEKS)
            .map { it as List<*> }
            .map { it.map { item -> (item as LazilyParsedNumber).toInt() } }
            .onErrorReturnItem(listOf())
    }

}
