/*
 * Declares how callers get advertising data for a given screen type and ad type, delivered as an
 * Rx Single.
 */
package com.zenvivex.laligafantasy.business.use_cases.advertising

import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import io.reactivex.Single

interface GetAppAdvertisingDataLogic {
    fun execute(screenType: ScreenType, adType: AdType): Single<AppAdvertisingData>
}
