package yj.lineup.data

import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Memoria intermedia para RenviTec.
 */
@Singleton
class RenviTecMemorySource @Inject constructor() : MemoryDataSource<Int, RenviTec>()
