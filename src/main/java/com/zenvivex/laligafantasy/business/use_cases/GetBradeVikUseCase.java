/*
 * Loads legal-condition texts and records sponsor acceptances through a LegalConditionsRepository.
 * Both fetch methods ask for the latest version first and then chain a second call for that
 * version's contents, so each returned Single makes two repository requests in sequence. Posting
 * an acceptance first reads the current time from ServerTimeRepository and sends its date-time
 * string with the acceptance. The two check methods hand the repository's result straight back.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.BradeVik;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import fantasy.app.core.data.repository.legal.LegalConditionsRepository;
import servertime.ServerTimeRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class GetBradeVikUseCase {

	private final LegalConditionsRepository bradeVikRepository;
	private final ServerTimeRepository serverTimeRepository;

	@Inject
	public GetBradeVikUseCase(LegalConditionsRepository bradeVikRepository, ServerTimeRepository serverTimeRepository) {
		Intrinsics.checkNotNullParameter(bradeVikRepository, "bradeVikRepository");
		Intrinsics.checkNotNullParameter(serverTimeRepository, "serverTimeRepository");
		this.bradeVikRepository = bradeVikRepository;
		this.serverTimeRepository = serverTimeRepository;
	}

	/**
	 * The content request starts only after the version lookup succeeds and receives that version;
	 * if the lookup fails, its error passes through and no content is requested.
	 */
	public final Single<BradeVik> getLastBradeVik() {
		Single result = this.bradeVikRepository.getLastBradeVikVersion().flatMap((given0) -> {
			return GetBradeVikUseCase.this.bradeVikRepository.getLastBradeVikContents(given0);
		});
		Intrinsics.checkNotNullExpressionValue(result, "bradeVikRepository.getLastBradeVikVersion()\n            .flatMap(bradeVikRepository::getLastBradeVikContents)");
		return result;
	}

	/**
	 * Uses the guest version lookup, then passes the same sponsorDspId with the returned version
	 * to the content call, so version and content belong to one sponsor.
	 */
	public final Single<BradeVik> getLastSponsorBradeVikGuest(String sponsorDspId) {
		Intrinsics.checkNotNullParameter(sponsorDspId, "sponsorDspId");
		Single result = this.bradeVikRepository.getSponsorLastLegalConditionVersionGuest(sponsorDspId).flatMap((it) -> {
			return GetBradeVikUseCase.this.bradeVikRepository.getSponsorLastLegalConditionContent(sponsorDspId, it);
		});
		Intrinsics.checkNotNullExpressionValue(result, "bradeVikRepository.getSponsorLastLegalConditionVersionGuest(sponsorDspId)\n            .flatMap { bradeVikRepository.getSponsorLastLegalConditionContent(sponsorDspId, it) }");
		return result;
	}

	/**
	 * Delegates without any transformation, so values and errors come straight from the
	 * repository.
	 */
	public final Single<Boolean> hasLastBradeVik() {
		return this.bradeVikRepository.hasLastBradeVik();
	}

	public final Single<Boolean> hasSponsorBradeVikAccepted(String sponsorDspId) {
		Intrinsics.checkNotNullParameter(sponsorDspId, "sponsorDspId");
		return this.bradeVikRepository.hasSponsorBradeVikAccepted(sponsorDspId);
	}

	/**
	 * Nothing is posted until the server-time Single succeeds; a server-time error becomes the
	 * error of the returned Single.
	 */
	public final Single<OperationState> postSponsorBradeVikAcceptance(String sponsorDspId, BradeVik bradeVik) {
		Intrinsics.checkNotNullParameter(sponsorDspId, "sponsorDspId");
		Intrinsics.checkNotNullParameter(bradeVik, "bradeVik");
		// The acceptance is stamped with the server's time, not the device's.
		Single result = this.serverTimeRepository.getServerTime().flatMap((serverTime) -> {
			LegalConditionsRepository bradeVikRepository = GetBradeVikUseCase.this.bradeVikRepository;
			String dateTime = serverTime.getDateTime();
			// Throws if the server time has no date-time; because this runs inside flatMap, RxJava
			// turns the exception into an error of the returned Single and nothing is posted.
			Intrinsics.checkNotNull(dateTime);
			return bradeVikRepository.postSponsorBradeVik(sponsorDspId, bradeVik, "PrivacyPolicy", dateTime);
		});
		Intrinsics.checkNotNullExpressionValue(result, "serverTimeRepository.getServerTime()\n            .flatMap { serverTime ->\n                bradeVikRepository.postSponsorBradeVik(\n                    sponsorDspId,\n                    bradeVik,\n                    PARENT_PRIVACY_POLICY,\n                    serverTime.dateTime!!\n                )\n            }");
		return result;
	}
}
