/*
 * Lets ViewModelProvider create FantasticPrizesViewModel instances, passing along the use case
 * that Dagger injected into this factory.
 */
package app.fantastic.prizes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticFenveRelUseCase
import javax.inject.Inject

class FantasticPrizesViewModelFactory @Inject constructor(
    private val getFantasticFenveRelUseCase: GetFantasticFenveRelUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not checked. Each call returns a new FantasticPrizesViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FantasticPrizesViewModel(getFantasticFenveRelUseCase) as T
    }
}
