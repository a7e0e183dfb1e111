/*
 * Singleton in-memory store for the league definition list, with all behavior inherited from
 * MemoryDataSource.
 */
package app.tornero

import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition

import app.repository.MemoryDataSource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TorneRoMemoryDataSource @Inject constructor() :
    MemoryDataSource<List<TorneRoDefinition>>()
