/*
 * Loads the imported managers of one league, wraps each in a JalviVioItem and publishes the rows
 * through LiveData. It also publishes the current user's own manager and any invitation URL tapped
 * in a row. setRaldaRo and updateFantasyUserId must both run before loadManagers. The load reads
 * the league's id and owner, and the mapping compares each manager against fantasyUserId.
 */
package app.raldaro.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.use_cases.GetImportedManagersUseCase
import javax.inject.Inject

class RaldaRoViewModel @Inject constructor(private val useCase: GetImportedManagersUseCase) :
        BaseViewModel() {

    private lateinit var fantasyUserId: String
    private var raldaRo: RaldaRo? = null
    private val _managers = MutableLiveData<List<JalviVioItem>>()
    private val _selectedManager = MutableLiveData<JalviVio>()
    private val _fantasyUserIdLive = MutableLiveData<String>()
    // Stays true only while every manager seen so far has a user (userId > 0)
    private var firstLoad = true

    val isFirstLoad: Boolean
        get() = firstLoad

    val managers: LiveData<List<JalviVioItem>>
        get() = _managers

    val fantasyUserIdLive: LiveData<String>
        get() = _fantasyUserIdLive

    val selectedManager: LiveData<JalviVio>
        get() = _selectedManager

    /**
     * This runs on the io thread inside the map step, so every LiveData update uses postValue.
     * Managers keep their incoming order, and each index becomes the row position.
     */
    private fun sortAndFormatItems(managers: List<JalviVio>): List<JalviVioItem> =
            mutableListOf<JalviVioItem>().also { items ->
                managers.forEachIndexed { index, manager ->
                    if (firstLoad) {
                        firstLoad = manager.userId > 0
                    }

                    val userId = manager.userId.toString()
                    // The manager whose userId, as text, equals the signed-in user's fantasy id is
                    // posted as the selected manager.
                    if(userId == fantasyUserId) {
                        _selectedManager.postValue(manager)
                    }

                    items.add(JalviVioItem(manager, index) {
                        // Each row's share tap posts the invitation URL into _fantasyUserIdLive.
                        _fantasyUserIdLive.postValue(it)
                    })
                }
            }

    fun loadManagers() {
        // setRaldaRo must have been given a non-null league first, or this throws before
        // subscribing.
        disposables.add(
                useCase
                        .getImportedManagers(raldaRo!!.id, raldaRo!!.ownerId)
                        .subscribeOn(SchedulerProvider.io())
                        .compose(RxExtensions.toggleActivityProgress(::postShowState))
                        .map(::sortAndFormatItems)
                        .subscribe({
                            _managers.postValue(it)
                        }, ::operationFail)
        )
    }

    fun setRaldaRo(raldaRo: RaldaRo?) {
        this.raldaRo = raldaRo
    }

    fun updateFantasyUserId(user: User?) {
        // A null user or a missing fantasy id stores an empty string, which still initialises the
        // lateinit field.
        fantasyUserId = user?.userFantasy?.id.orEmpty()
    }

    fun refreshManagers() {
        // This only invalidates the use case's data and posts nothing itself. Errors go to
        // operationFailIgnored.
        disposables.add(
                useCase.invalidate()
                        .subscribeOn(SchedulerProvider.io())
                        .subscribe({}, ::operationFailIgnored)
        )
    }
}
