/*
 * Holds a manager list, set to empty on construction. get() runs each read through
 * NonEmptyManagerListCheck, so it emits an error while the list is empty. addManager starts from
 * get(), stores a copy with the new manager appended, and emits that manager. removeManager stores
 * a copy without the matching id and emits SUCCESS.
 */
package app.jalvivio

import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.enums.OperationState

import app.repository.MemoryDataSource

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JalviVioMemoryDataSource @Inject constructor() :
    MemoryDataSource<List<JalviVio>>() {

    init {
        clear()
    }

    override fun get(): Single<List<JalviVio>> = super.get().flatMap { NonEmptyManagerListCheck(it) }

    override fun clear() = setValue(emptyList())

    fun addManager(jalviVio: JalviVio): Single<JalviVio> = get().flatMap { currentManagerList ->
        put(currentManagerList.toMutableList().also { it.add(jalviVio) })
    }.map(ConstantManagerProvider(jalviVio))

    fun removeManager(id: Int): Single<OperationState> = get()
        .map(RemoveManagerFunction(id, this))
        .map(SuccessStateMapper)

}
