package app.evtaza

import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton memory store of consent lists, keyed by "sponsorId___language" strings that
 * EvtaZaRepository builds.
 */
@Singleton
class EvtaZaMemoryCache @Inject constructor() : MemoryDataSource<String, List<EvtaZa>>()
