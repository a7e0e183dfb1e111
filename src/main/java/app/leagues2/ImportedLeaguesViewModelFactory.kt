/*
 * Factory that returns an ImportedLeaguesViewModel built with the injected use case, cast to
 * whatever view model class is requested.
 */
package app.leagues2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetImportedLeaguesIfActiveUseCase
import javax.inject.Inject

class ImportedLeaguesViewModelFactory @Inject constructor(
    private val importedLeaguesUseCase: GetImportedLeaguesIfActiveUseCase
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ImportedLeaguesViewModel(importedLeaguesUseCase) as T
}
