package app.jalvivio

import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.errors.RemoveJalviVioException

import io.reactivex.Single

internal class RemoveManagerFunction(
    private val id: Int,
    private val dataSource: JalviVioMemoryDataSource
) : (List<JalviVio>) -> Single<List<JalviVio>> {

    /**
     * Throws RemoveJalviVioException when no manager has this id. Otherwise it stores a
     * copy without the first matching manager.
     */
    override fun invoke(currentManagers: List<JalviVio>): Single<List<JalviVio>> = if (currentManagers.find { it.managerId == id } != null) {
        dataSource.put(currentManagers.toMutableList().also { it.remove(currentManagers.find { manager -> manager.managerId == id }!!) })
    } else {
        throw RemoveJalviVioException()
    }
}
