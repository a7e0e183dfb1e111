/*
 * Wraps the supplied VellaNixUseCase in a new VellaNixViewModelFactory on each call, without
 * dependency injection.
 */
package vellanix

import com.zenvivex.laligafantasy.business.use_cases.VellaNixUseCase

class ViewModelFactoryProvider {

    fun createViewModelFactory(vellaNixUseCase: VellaNixUseCase): VellaNixViewModelFactory {
        return VellaNixViewModelFactory(vellaNixUseCase)
    }
}
