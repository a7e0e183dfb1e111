package app.evtaza

import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A separate singleton instance, so its entries are not shared with EvtaZaMemoryCache.
 */
@Singleton
class EvtaZaListCache @Inject constructor() : MemoryDataSource<String, List<EvtaZa>>()
