/*
 * Reads the server time from ServerTimeRepository, either as the raw ServerTime or as epoch
 * milliseconds parsed from its dateTime string.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.dialogs.DateFormatter
import com.zenvivex.laligafantasy.business.model.entities.ServerTime
import io.reactivex.Single
import javax.inject.Inject
import servertime.ServerTimeRepository

class GetServerTimeUseCase @Inject constructor(
    private val serverTimeRepository: ServerTimeRepository
) {
    fun execute(): Single<ServerTime> = serverTimeRepository.getServerTime()

    /**
     * If parseDate returns null for dateTime, the result is DEFAULT_SERVER_TIME, so callers
     * receive 0 rather than an error.
     */
    fun execute_new(): Single<Long> = serverTimeRepository.getServerTime().map {
        DateFormatter.parseDate(it.dateTime)?.time ?: DEFAULT_SERVER_TIME
    }

    companion object {
        private const val DEFAULT_SERVER_TIME = 0L
    }
}
