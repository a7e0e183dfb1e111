package app.playervalue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.TorreMexUseCase
import javax.inject.Inject

class TorreMexViewModelFactory @Inject constructor(
    private val torreMexUseCase: TorreMexUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Always builds a TorreMexViewModel whatever modelClass is, so the unchecked cast fits
     * only that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TorreMexViewModel(torreMexUseCase) as T
    }
}
