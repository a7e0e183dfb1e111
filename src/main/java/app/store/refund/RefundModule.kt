/*
 * Provides a RequestRefundViewModelFactory built around the given RequestRefundUseCase, for
 * dependency wiring.
 */
package app.store.refund

import com.zenvivex.laligafantasy.business.use_cases.store.RequestRefundUseCase

class RefundModule {

    fun provideRefundViewModelFactory(requestRefundUseCase: RequestRefundUseCase) =
        RequestRefundViewModelFactory(requestRefundUseCase)
}
