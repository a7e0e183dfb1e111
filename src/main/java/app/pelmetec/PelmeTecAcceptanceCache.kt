/*
 * A single app-wide MemoryDataSource typed with String and the acceptance response; it adds no
 * behaviour of its own.
 */
package app.pelmetec

import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.BroadcasterOrSponsorPelmeTecAcceptanceResponse
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PelmeTecAcceptanceCache @Inject constructor() :
    MemoryDataSource<String, BroadcasterOrSponsorPelmeTecAcceptanceResponse>()
