/*
 * Singleton in-memory holder for one list of game sponsors, with no key, inheriting all behaviour.
 */
package fantastic

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FantasticSponsorMemoryDataSource @Inject constructor() :
    MemoryDataSource<List<FantasticSponsor>>()
