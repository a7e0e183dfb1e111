/*
 * Decides whether to show a satisfaction dialog and records its dismissal. Each method first reads
 * the current week from GetCurrentWeekUseCase, then passes its week number to
 * SatisfactionMomentRepository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.source.repository.satisfaction.SatisfactionMomentRepository;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Exposes use cases for satisfaction moment module
 */
public final class SatisfactionMomentUseCase {

    private final SatisfactionMomentRepository satisfactionMomentRepository;
    private final GetCurrentWeekUseCase currentWeekUseCase;

    @Inject
    public SatisfactionMomentUseCase(SatisfactionMomentRepository satisfactionMomentRepository, GetCurrentWeekUseCase currentWeekUseCase) {
        this.satisfactionMomentRepository = satisfactionMomentRepository;
        this.currentWeekUseCase = currentWeekUseCase;
    }

    public Single<Boolean> shouldShowDialog(boolean isStandingUp) {
        // flatMap makes the repository call only after the week Single succeeds. If that Single
        // fails, its error reaches the caller and the repository is not asked.
        return currentWeekUseCase.getCurrentWeek()
                .flatMap(it -> satisfactionMomentRepository.shouldShowDialog(it.getWeekNumber(), isStandingUp));
    }

    public Single<OperationState> rateAppDialogDismissed(boolean isRated) {
        // Here the repository takes the rating flag before the week number, the reverse of the
        // argument order in shouldShowDialog.
        return currentWeekUseCase.getCurrentWeek()
                .flatMap(it -> satisfactionMomentRepository.rateAppDialogDismissed(isRated, it.getWeekNumber()));
    }
}
