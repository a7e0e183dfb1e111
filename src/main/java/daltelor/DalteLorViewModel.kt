/*
 * Gives ViewModelProvider a DalteLorViewModelImpl wired to the injected GetClubsUseCase.
 */
package daltelor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import javax.inject.Inject

/**
 * Builds the favourite-club screen's view model ([DalteLorViewModelImpl]) for DalteLorFragment.
 */
class DalteLorViewModel @Inject constructor(
    private val getClubsUseCase: GetClubsUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and casts a new DalteLorViewModelImpl to T, so it fits requests for that
     * class only.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DalteLorViewModelImpl(getClubsUseCase) as T
}
