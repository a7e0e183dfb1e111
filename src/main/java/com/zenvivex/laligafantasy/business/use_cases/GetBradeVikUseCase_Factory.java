/*
 * Dagger factory that builds GetBradeVikUseCase from providers for its two repositories. The
 * static create wraps the providers in a factory, and newInstance builds the use case directly
 * from ready instances.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import fantasy.app.core.data.repository.legal.LegalConditionsRepository;
import servertime.ServerTimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBradeVikUseCase_Factory implements Factory<GetBradeVikUseCase> {

	private final Provider<LegalConditionsRepository> bradeVikRepositoryProvider;
	private final Provider<ServerTimeRepository> serverTimeRepositoryProvider;

	public GetBradeVikUseCase_Factory(Provider<LegalConditionsRepository> bradeVikRepository, Provider<ServerTimeRepository> serverTimeRepository) {
		this.bradeVikRepositoryProvider = bradeVikRepository;
		this.serverTimeRepositoryProvider = serverTimeRepository;
	}

	@Override
	public GetBradeVikUseCase get() {
		// Asks each provider for a value on every call, so whether instances are shared depends on
		// the providers' scoping; arguments follow the constructor's order.
		return newInstance(this.bradeVikRepositoryProvider.get(), this.serverTimeRepositoryProvider.get());
	}

	public static GetBradeVikUseCase_Factory create(Provider<LegalConditionsRepository> bradeVikRepository, Provider<ServerTimeRepository> serverTimeRepository) {
		return new GetBradeVikUseCase_Factory(bradeVikRepository, serverTimeRepository);
	}

	public static GetBradeVikUseCase newInstance(LegalConditionsRepository bradeVikRepository, ServerTimeRepository serverTimeRepository) {
		return new GetBradeVikUseCase(bradeVikRepository, serverTimeRepository);
	}
}
