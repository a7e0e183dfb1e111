/*
 * Loads the signed-in user's profile fields, favourite team name, store visibility and OneTrust
 * init status, and exposes each as read-only LiveData for a screen to observe. Each entry point
 * starts RxJava work on the io scheduler and adds its subscription to the inherited disposables.
 * Results are set with postValue, so they are safe to write from background threads and reach
 * observers on the main thread. changeLanguage starts three independent loads whose results may
 * arrive in any order, while uploadAvatar and initOneTrust run on their own.
 */
package app.configuration

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.Country
import com.zenvivex.laligafantasy.business.model.entities.Division
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCountriesUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserAvatarUseCase
import com.zenvivex.laligafantasy.business.use_cases.onetrust.InitOneTrustSdkUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ShouldShowInAppStoreUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.util.RxExtensions
import schedulers.SchedulerProvider

class FantasticParentViewModel @Inject constructor(
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserAvatarUseCase: UpdateUserAvatarUseCase,
    private val favouriteTeamUseCase: GetClubsUseCase,
    private val shouldShowInAppStoreUseCase: ShouldShowInAppStoreUseCase,
    private val initOneTrustSdkUseCase: InitOneTrustSdkUseCase
) : BaseViewModel() {

    private val avatarUrlData = MutableLiveData<String>()
    private val aliasData = MutableLiveData<String>()
    private val countryNameData = MutableLiveData<String>()
    private val regionNameData = MutableLiveData<String>()
    private val contactEmailData = MutableLiveData<String>()
    private val divisionData = MutableLiveData<Division>()
    private val favouriteTeamNameData = MutableLiveData<String>()
    private val operationStateData = MutableLiveData<OperationState>()
    private val storeVisibleData = MutableLiveData<Boolean>()
    private val operationSuccessData = MutableLiveData<Boolean>()

    /**
     * Each getter returns its private mutable field typed as LiveData, so only this class can post
     * values.
     */
    val operationSuccess: LiveData<Boolean>
        get() = operationSuccessData

    val storeVisible: LiveData<Boolean>
        get() = storeVisibleData
    val operationState: LiveData<OperationState>
        get() = operationStateData
    val alias: LiveData<String>
        get() = aliasData
    val avatarUrl: LiveData<String>
        get() = avatarUrlData
    val countryName: LiveData<String>
        get() = countryNameData
    val division: LiveData<Division>
        get() = divisionData
    val contactEmail: LiveData<String>
        get() = contactEmailData
    val favouriteTeamName: LiveData<String>
        get() = favouriteTeamNameData
    val regionName: LiveData<String>
        get() = regionNameData

    /**
     * operationSuccess becomes true only when the returned status equals SUCCESS, and any other
     * status posts false; errors go to operationFailIgnored and post nothing here.
     */
    fun initOneTrust() {
        disposables.add(
            initOneTrustSdkUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { status ->
                        operationSuccessData.postValue(status == OperationState.SUCCESS)
                    },
                    { throwable ->
                        operationFailIgnored(throwable)
                    }
                )
        )
    }

    /**
     * Only the countries request receives the language. The three loads start in this order but
     * run concurrently, so observers must not rely on which finishes first.
     */
    fun changeLanguage(language: String) {
        loadStoreVisibility()
        loadUserAndCountries(language)
        loadFavouriteTeam()
    }

    /**
     * Every state the use case emits is forwarded to operationState, with the progress display
     * toggled through postShowState around the request.
     */
    fun uploadAvatar(uri: Uri) {
        disposables.add(
            updateUserAvatarUseCase.execute(uri)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { operationState ->
                        operationStateData.postValue(operationState)
                    },
                    { throwable ->
                        operationFail(throwable)
                    }
                )
        )
    }

    private fun loadFavouriteTeam() {
        disposables.add(
            favouriteTeamUseCase.getFavouriteClub()
                .subscribeOn(SchedulerProvider.io())
                .doOnSuccess {
                    // doOnSuccess runs before the subscriber's success callback on the same
                    // thread, so the invalidation is requested before the team name is posted.
                    favouriteTeamUseCase.invalidateFavouriteTeams()
                }
                .subscribe(
                    { teams ->
                        favouriteTeamNameData.postValue(teams.firstOrNull()?.teamName.orEmpty())
                    },
                    { throwable ->
                        favouriteTeamNameData.postValue("")
                        // The empty name is posted before operationFail, so observers still get a
                        // defined value on failure.
                        operationFail(throwable)
                    }
                )
        )
    }

    private fun loadStoreVisibility() {
        disposables.add(
            shouldShowInAppStoreUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { visible -> storeVisibleData.postValue(visible) },
                    { t ->
                        storeVisibleData.postValue(false)
                        // Store visibility falls back to false before the failure is reported, so
                        // the store stays hidden when the check fails.
                        operationFail(t)
                    }
                )
        )
    }

    /**
     * Both requests subscribe on io, so they run concurrently. zip emits only after both succeed,
     * and a failure of either fails the whole result.
     */
    private fun loadUserAndCountries(language: String) {
        val countriesObservable = getCountriesUseCase.execute(language)
            .subscribeOn(SchedulerProvider.io())

        val userObservable = getUserUseCase.execute()
            .subscribeOn(SchedulerProvider.io())

        disposables.add(
            Single.zip(
                countriesObservable,
                userObservable
            ) { countries: List<Country>, user: User ->
                // countries keyed by country code, skipping those without one
                val countriesMap = countries
                    .filter { country -> country.countryCode != null }
                    .associateBy { country -> country.countryCode!! }

                // If two countries share a code, associateBy keeps the later one in the map.
                user to countriesMap
            }
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { this.setUserFields(it) },
                    { throwable ->
                        setUserFields(null)
                        operationFail(throwable)
                    }
                )
        )
    }

    /**
     * A null argument posts nothing, so on failure every profile field keeps its previous value.
     */
    private fun setUserFields(userAndCountriesData: Pair<User, Map<String, Country>>?) {
        if (userAndCountriesData != null) {

            // sale el user y el countries dentro de una tupla (pair)
            val (user, countries) = userAndCountriesData

            avatarUrlData.postValue(user.userDsp?.avatarUrl.orEmpty())
            aliasData.postValue(user.userDsp?.alias.orEmpty())
            // The user's country code is looked up in the map. For example, a code of "ES" with an
            // "ES" entry posts that country's name, while an absent code or an unknown code posts
            // "".
            countryNameData.postValue(user.userDsp?.country?.let { countries[it]?.name }.orEmpty())
            regionNameData.postValue(user.userFantasy?.region?.name.orEmpty())
            contactEmailData.postValue(user.userDsp?.contactEmail.orEmpty())
            // Unlike the string fields, division has no fallback, so null is posted when
            // userFantasy or its division is missing.
            divisionData.postValue(user.userFantasy?.division)
        }
    }
}
