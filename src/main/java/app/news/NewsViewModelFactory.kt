/*
 * Gives ViewModelProvider a way to build NewsViewModel with the injected use case, called when no
 * stored instance exists.
 */
package app.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetNewsUseCase
import javax.inject.Inject

class NewsViewModelFactory @Inject constructor(
    private val getNewsUseCase: GetNewsUseCase
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast to T is what the suppression on this method covers.
        return NewsViewModel(getNewsUseCase) as T
    }
}
