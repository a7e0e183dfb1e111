/*
 * Passes a non-empty manager list through as a Single and turns an empty one into a
 * FantasyEmptyElementException error carrying a fixed source label; JalviVioMemoryDataSource
 * applies it in get().
 */
package app.jalvivio

import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException

import io.reactivex.Single
import io.reactivex.SingleSource

internal object NonEmptyManagerListCheck : (List<JalviVio>) -> SingleSource<out List<JalviVio>> {

    override fun invoke(it: List<JalviVio>): SingleSource<out List<JalviVio>> = if (it.isEmpty()) {
        Single.error(FantasyEmptyElementException("JalvoLiaManagersMemoryDataSource"))
    } else {
        Single.just(it)
    }
}
