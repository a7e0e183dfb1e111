/*
 * Singleton-scoped in-memory store for the sponsor list, adding nothing to the MemoryDataSource
 * behaviour it inherits.
 */
package app.sponsor

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SponsorMemoryDataSource @Inject constructor() : MemoryDataSource<List<FantasticSponsor>>()
