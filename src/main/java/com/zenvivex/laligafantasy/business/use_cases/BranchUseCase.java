/*
 * Thin use case that forwards reading, saving and invalidating Branch referring parameters to
 * BranchRepository. The read and save calls return the repository's Single unchanged, and
 * invalidateData calls the repository immediately.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.BranchParams;

import shared.fantasy.core.data.repositories.branch.BranchRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class BranchUseCase {
    private final BranchRepository branchRepository;

    @Inject
    public BranchUseCase(BranchRepository branchRepository) {
        this.branchRepository = branchRepository;
    }

    public final Single<BranchParams> getReferringParams() {
        return branchRepository.getReferringParams();
    }

    public final Single<BranchParams> saveReferringParams(BranchParams params) {
        return branchRepository.saveReferringParams(params);
    }

    public final void invalidateData() {
        branchRepository.invalidateData();
    }
}
