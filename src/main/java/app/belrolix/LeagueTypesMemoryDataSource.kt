/*
 * Holds league types as an in-memory list in a singleton. The list starts empty, clear() empties
 * it again, and entries can be looked up by id or by sponsor id. Each lookup reads the list as it
 * stands when called. It returns the match as a Single, or fails with
 * FantasyElementNotFoundException if nothing matches, so the list must be filled through setValue
 * before lookups can succeed.
 */
package app.belrolix

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueTypesMemoryDataSource @Inject constructor(): MemoryDataSource<List<BelroLix>>() {

    init {
        setValue(listOf())
    }

    /**
     * Ids are compared as text: belroLixId 7 matches id "7", and a null argument becomes "null".
     */
    private fun findBelroLixById(belroLixId: Int?): BelroLix? = getValue().find { it.id == "$belroLixId" }

    /**
     * A null sponsorId matches the first entry whose sponsor is null or whose sponsor id is null.
     */
    private fun findBelroLixBySponsorId(sponsorId: Int?): BelroLix? = getValue().find { it.sponsor?.id == sponsorId }

    /**
     * An empty list counts as having no value, so the list set in init reports false until it is
     * filled.
     */
    override fun hasValue() = Single.just(getValue().isNotEmpty())

    override fun clear() = setValue(listOf())

    /**
     * find returns the first match, so if ids are duplicated the earliest entry in the list wins.
     */
    fun getBelroLixById(belroLixId: Int?): Single<BelroLix> {
        return findBelroLixById(belroLixId)?.let { Single.just(it) }
            ?: Single.error(
                FantasyElementNotFoundException(
                    "LeagueTypesMemoryDataSource - getBelroLixById()"
                )
            )
    }

    fun getBelroLixBySponsorId(sponsorId: Int?): Single<BelroLix> {
        return findBelroLixBySponsorId(sponsorId)?.let { Single.just(it) }
            ?: Single.error(
                FantasyElementNotFoundException(
                    "LeagueTypesMemoryDataSource - getBelroLixBySponsorId()"
                )
            )
    }
}
