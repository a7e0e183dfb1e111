/*
 * A ViewModel base that exposes loading state, errors and messages as LiveData and disposes its
 * subscriptions in onCleared. Failures go through two matching paths. The
 * emitError/handleIgnoredFailure path sets values directly and must run on the main thread, while
 * the postError/postIgnoredFailure path uses postValue and may run from any thread. Each failure
 * first sets the show state to HIDE and logs. NoNetworkException and ServerInMaintenanceException
 * reach the error stream through the ignored-failure step, ThereAreNoLeaguesException never
 * reaches it, and every other error is published by emitError or postError.
 */
package com.zenvivex.laligafantasy.app.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.AutoNavigationParams
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.NoNetworkException
import com.zenvivex.laligafantasy.business.model.errors.ServerInMaintenanceException
import com.zenvivex.laligafantasy.business.model.errors.ThereAreNoLeaguesException

open class BaseViewModel : ViewModel() {

    /**
     * Only reset here, by clearNavigationParams.
     */
    var navigationParams: AutoNavigationParams? = null
    /**
     * Subclasses add their subscriptions here so that onCleared disposes them.
     */
    protected val disposables = io.reactivex.disposables.CompositeDisposable()
    private val _showState = MutableLiveData<ShowState>()
    private val _error = MutableLiveData<Throwable>()
    private val _message = MutableLiveData<String>()
    val showState: LiveData<ShowState>
        get() = _showState
    val error: LiveData<Throwable>
        get() = _error
    val message: LiveData<String>
        get() = _message

    fun clearNavigationParams() {
        navigationParams = null
    }

    open fun emitError(throwable: Throwable) {
        // Hides loading and publishes network or maintenance errors before the check below
        // excludes them, so each error is emitted once.
        handleIgnoredFailure(throwable)
        if (throwable !is NoNetworkException
            && throwable !is ServerInMaintenanceException
            && throwable !is ThereAreNoLeaguesException
        ) {
            _error.value = throwable
        }
    }

    /**
     * Copies the player and owner names onto a FantasyApiBelnoVioException before posting it;
     * other throwables pass through unchanged. Both names default to null, which overwrites any
     * names the exception already holds.
     */
    open fun belnoVioFail(
        throwable: Throwable,
        playerName: String? = null,
        playerOwnerManagerName: String? = null
    ) {
        if (throwable is FantasyApiBelnoVioException) {
            throwable.apply {
                this.playerName = playerName
                this.playerOwnerManagerName = playerOwnerManagerName
            }
        }

        postError(throwable)
    }

    open fun postError(throwable: Throwable) {
        // Same routing as emitError, but built on postValue so it can be called off the main
        // thread.
        postIgnoredFailure(throwable)
        if (throwable !is NoNetworkException
            && throwable !is ServerInMaintenanceException
            && throwable !is ThereAreNoLeaguesException
        ) {
            _error.postValue(throwable)
        }
    }

    open fun handleIgnoredFailure(throwable: Throwable) {
        _showState.value = ShowState.HIDE
        Logger.w("OPERATION_FAIL_IGNORED -> $throwable")
        // These two types are published even by an ignored failure, so observers still learn of
        // network and maintenance problems.
        if (throwable is NoNetworkException || throwable is ServerInMaintenanceException)
            _error.value = throwable
    }

    open fun postIgnoredFailure(throwable: Throwable) {
        _showState.postValue(ShowState.HIDE)
        Logger.w("OPERATION_FAIL_IGNORED -> $throwable")
        if (throwable is NoNetworkException || throwable is ServerInMaintenanceException)
            _error.postValue(throwable)
    }

    /**
     * Alias for postError; operationFailIgnored likewise maps to postIgnoredFailure.
     */
    fun operationFail(throwable: Throwable) = postError(throwable)

    fun operationFailIgnored(throwable: Throwable) = postIgnoredFailure(throwable)

    fun postMessage(message: String) {
        _message.postValue(message)
    }

    /**
     * Posts from any thread and always returns null.
     */
    fun postShowState(showState: ShowState): Void? {
        _showState.postValue(showState)
        return null
    }

    override fun onCleared() {
        // Disposing here keeps subclass subscriptions from outliving the ViewModel.
        disposables.dispose()
        super.onCleared()
    }
}
