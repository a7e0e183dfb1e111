package app.raldaro.preview

import com.zenvivex.laligafantasy.business.use_cases.GetImportedManagersUseCase

class ImportedManagersModule {
	/**
	 * Builds the factory that supplies this dialog's RaldaRoViewModel.
	 */
	fun provideViewModelFactory(
		getImportedManagersUseCase: GetImportedManagersUseCase
	): RaldaRoViewModelFactory =
		RaldaRoViewModelFactory(getImportedManagersUseCase)
}
