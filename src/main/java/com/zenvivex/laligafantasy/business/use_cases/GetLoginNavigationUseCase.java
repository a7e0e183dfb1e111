/*
 * Decides which screen a user goes to after login by chaining reactive checks. It loads the user,
 * checks whether the latest legal conditions are accepted, then whether consent checks are being
 * received for the first time, and finally whether the user has a fantasy alias. Each check runs
 * only after the one before it succeeds, and an error at any step ends the chain with that error.
 * Whenever a screen is produced, the loaded user is also sent to Localytics.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.errors.UserLoginException;
import com.zenvivex.laligafantasy.business.notifications.LocalyticsUtils;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import javax.inject.Inject;

public final class GetLoginNavigationUseCase {

	private final GetConsentsUseCase getConsentUseCase;
	private final GetBradeVikUseCase getBradeVikUseCase;
	private final GetUserUseCase getUserUseCase;

	/**
	 * Screens the login flow can route to.
	 */
	public static enum LoginUseCaseScreens {

		LEGAL_CONDITIONS,
		ENTER_USER_NAME,
		MY_LEAGUES,
		WELCOME,;

		private LoginUseCaseScreens() {
		}
	}

	@Inject
	public GetLoginNavigationUseCase(GetConsentsUseCase getConsentUseCase, GetBradeVikUseCase getBradeVikUseCase, GetUserUseCase getUserUseCase) {
		Intrinsics.checkNotNullParameter(getConsentUseCase, "getConsentUseCase");
		Intrinsics.checkNotNullParameter(getBradeVikUseCase, "getBradeVikUseCase");
		Intrinsics.checkNotNullParameter(getUserUseCase, "getUserUseCase");
		this.getConsentUseCase = getConsentUseCase;
		this.getBradeVikUseCase = getBradeVikUseCase;
		this.getUserUseCase = getUserUseCase;
	}

	/**
	 * Example trace: legal conditions accepted, not first time, user non-empty with alias "Pepe"
	 * gives MY_LEAGUES; with alias "  " it gives ENTER_USER_NAME.
	 */
	public final Single<GetLoginNavigationUseCase.LoginUseCaseScreens> checkBradeVikAndUser() {
		Single result = this.getUserUseCase.getUser().flatMap((user) -> {
			Logger.Companion.d("WARNING_LOGIN -> getUser");
			return GetLoginNavigationUseCase.this.getBradeVikUseCase.hasLastBradeVik().flatMap((isLastBradeVikAccepted) -> {
				Logger.Companion.d("WARNING_LOGIN -> hasLastBradeVik -> isLastBradeVikAccepted=" + isLastBradeVikAccepted);
				Single screenSingle;
				// Legal acceptance is checked before consents or the user, so an unaccepted text
				// always yields LEGAL_CONDITIONS whatever the user's state.
				if(!((Boolean)isLastBradeVikAccepted).booleanValue()) {
					screenSingle = Single.just(GetLoginNavigationUseCase.LoginUseCaseScreens.LEGAL_CONDITIONS);
					return screenSingle;
				} else {
					screenSingle = GetLoginNavigationUseCase.this.getConsentUseCase.isFirstTimeReceivingChecks().flatMap((isFirstTimeReceivingChecks) -> {
						Logger.Companion.d("WARNING_LOGIN -> isFirstTimeReceivingChecks -> isFirstTimeReceivingChecks=" + isFirstTimeReceivingChecks);
						Single nextScreen;
						boolean aliasMissing;
						// First-time consent checks also route to LEGAL_CONDITIONS, ahead of the
						// alias check.
						if(((Boolean)isFirstTimeReceivingChecks).booleanValue()) {
							nextScreen = Single.just(GetLoginNavigationUseCase.LoginUseCaseScreens.LEGAL_CONDITIONS);
							return nextScreen;
						} else if(!user.isEmpty()) {
							Logger.Companion.d("WARNING_LOGIN -> user -> isNotEmpty -> alias=" + user.getFantasyAlias());
							String fantasyAlias = user.getFantasyAlias();
							// A null alias and one made only of whitespace both count as missing.
							if(fantasyAlias != null && !StringsKt.isBlank(fantasyAlias)) {
								aliasMissing = false;
							} else {
								aliasMissing = true;
							}

							// A user without an alias has to pick one before reaching the leagues.
							if(aliasMissing) {
								nextScreen = Single.just(GetLoginNavigationUseCase.LoginUseCaseScreens.ENTER_USER_NAME);
							} else {
								nextScreen = Single.just(GetLoginNavigationUseCase.LoginUseCaseScreens.MY_LEAGUES);
							}

							return nextScreen;
						} else {
							Logger.Companion.d("WARNING_LOGIN -> user -> isEmpty");
							// An empty user ends the flow with UserLoginException; since
							// doOnSuccess only runs on success, this user is not sent to
							// Localytics.
							nextScreen = Single.error(new UserLoginException());
							return nextScreen;
						}
					});
					return screenSingle;
				}
			}).doOnSuccess((s) -> {
				Logger.Companion.d("WARNING_LOGIN -> user -> sendUserToLocalytics");
				LocalyticsUtils.INSTANCE.sendUserToLocalytics(user);
			});
		});
		Intrinsics.checkNotNullExpressionValue(result, "getUserUseCase.getUser()\n\t\t\t.flatMap { user ->\n\t\t\t\tLogger.d(\"WARNING_LOGIN -> getUser\")\n\t\t\t\tgetBradeVikUseCase.hasLastBradeVik()\n\t\t\t\t\t.flatMap { isLastBradeVikAccepted ->\n\t\t\t\t\t\tLogger.d(\"WARNING_LOGIN -> hasLastBradeVik -> isLastBradeVikAccepted=$isLastBradeVikAccepted\")\n\t\t\t\t\t\tif (!isLastBradeVikAccepted) {\n\t\t\t\t\t\t\tSingle.just(LEGAL_CONDITIONS)\n\t\t\t\t\t\t} else {\n\t\t\t\t\t\t\tgetConsentUseCase.isFirstTimeReceivingChecks()\n\t\t\t\t\t\t\t\t.flatMap { isFirstTimeReceivingChecks ->\n\t\t\t\t\t\t\t\t\tLogger.d(\"WARNING_LOGIN -> isFirstTimeReceivingChecks -> isFirstTimeReceivingChecks=$isFirstTimeReceivingChecks\")\n\t\t\t\t\t\t\t\t\tif (isFirstTimeReceivingChecks) {\n\t\t\t\t\t\t\t\t\t\tSingle.just(LEGAL_CONDITIONS)\n\t\t\t\t\t\t\t\t\t} else if (!user.isEmpty()) {\n\t\t\t\t\t\t\t\t\t\tLogger.d(\"WARNING_LOGIN -> user -> isNotEmpty -> alias=${user.getFantasyAlias()}\")\n\t\t\t\t\t\t\t\t\t\tif (user.getFantasyAlias().isNullOrBlank()) {\n\t\t\t\t\t\t\t\t\t\t\tSingle.just(ENTER_USER_NAME)\n\t\t\t\t\t\t\t\t\t\t} else {\n\t\t\t\t\t\t\t\t\t\t\tSingle.just(MY_LEAGUES)\n\t\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\t} else {\n\t\t\t\t\t\t\t\t\t\tLogger.d(\"WARNING_LOGIN -> user -> isEmpty\")\n\t\t\t\t\t\t\t\t\t\tSingle.error(UserLoginException())\n\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t\t.doOnSuccess {\n\t\t\t\t\t\tLogger.d(\"WARNING_LOGIN -> user -> sendUserToLocalytics\")\n\t\t\t\t\t\tLocalyticsUtils.sendUserToLocalytics(user)\n\t\t\t\t\t}\n\t\t\t}");
		return result;
	}
}
