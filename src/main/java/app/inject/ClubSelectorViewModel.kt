/*
 * Base class for club selector view models. It holds the club list in one MutableLiveData, exposes
 * it read-only to the UI as clubs, and as mutableClubs to subclasses, which implement selectClub.
 */
package app.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.AnalyticsTracker
import com.zenvivex.laligafantasy.business.model.entities.Club
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

abstract class ClubSelectorViewModel(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase
) : AnalyticsTracker(analyticsUseCase, userInteractionsUseCase) {
    private val clubsLiveData = MutableLiveData<List<Club>>()

    val clubs: LiveData<List<Club>> get() = clubsLiveData
    /**
     * This is the same object as clubs, so lists set here by subclasses reach the fragment's
     * observer and then the adapter.
     */
    protected val mutableClubs: MutableLiveData<List<Club>> get() = clubsLiveData

    abstract fun selectClub(clubId: String)

}
