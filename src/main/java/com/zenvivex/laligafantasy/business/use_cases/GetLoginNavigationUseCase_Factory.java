/*
 * Dagger factory for GetLoginNavigationUseCase, holding one provider for each of its three
 * use-case dependencies. The static create wraps the providers in a factory, and newInstance
 * builds the use case directly from ready instances.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoginNavigationUseCase_Factory implements Factory<GetLoginNavigationUseCase> {

	private final Provider<GetConsentsUseCase> getConsentUseCaseProvider;
	private final Provider<GetBradeVikUseCase> getBradeVikUseCaseProvider;
	private final Provider<GetUserUseCase> getUserUseCaseProvider;

	public GetLoginNavigationUseCase_Factory(Provider<GetConsentsUseCase> getConsentUseCase, Provider<GetBradeVikUseCase> getBradeVikUseCase, Provider<GetUserUseCase> getUserUseCase) {
		this.getConsentUseCaseProvider = getConsentUseCase;
		this.getBradeVikUseCaseProvider = getBradeVikUseCase;
		this.getUserUseCaseProvider = getUserUseCase;
	}

	@Override
	public GetLoginNavigationUseCase get() {
		// Pulls one value from each provider per call and passes them in constructor order:
		// consents, legal conditions, then user. A provider's scoping decides whether the use
		// cases are shared.
		return newInstance(this.getConsentUseCaseProvider.get(), this.getBradeVikUseCaseProvider.get(), this.getUserUseCaseProvider.get());
	}

	public static GetLoginNavigationUseCase_Factory create(Provider<GetConsentsUseCase> getConsentUseCase, Provider<GetBradeVikUseCase> getBradeVikUseCase, Provider<GetUserUseCase> getUserUseCase) {
		return new GetLoginNavigationUseCase_Factory(getConsentUseCase, getBradeVikUseCase, getUserUseCase);
	}

	public static GetLoginNavigationUseCase newInstance(GetConsentsUseCase getConsentUseCase, GetBradeVikUseCase getBradeVikUseCase, GetUserUseCase getUserUseCase) {
		return new GetLoginNavigationUseCase(getConsentUseCase, getBradeVikUseCase, getUserUseCase);
	}
}
