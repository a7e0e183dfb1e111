package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.MandatoryCheck;
import com.zenvivex.laligafantasy.business.model.entities.UserSponsorCheck;

import app.core.data.source.repository.checks.UserChecksRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * This use case retrieves and sets the sponsor checks of a user
 */
public final class SponsorsChecksUseCase {

    private final UserChecksRepository userChecksRepository;

    @Inject
    public SponsorsChecksUseCase(UserChecksRepository userChecksRepository) {
        this.userChecksRepository = userChecksRepository;
    }

    /**
     * Gets a model with the list of sponsor checks of a sponsor
     *
     * @return A class containing the list of checks
     */
    public Single<MandatoryCheck> getChecksBySponsorId(String sponsorId) {
        // Here sponsorId is a String, but setSponsorChecks takes an int. Callers moving between
        // the two must keep the same id.
        return userChecksRepository.getChecksBySponsorId(sponsorId);
    }

    /**
     * Sets a list of sponsor checks for a specific sponsor
     *
     * @return Nothing, only a response code
     */
    public Single<Response<Void>> setSponsorChecks(int sponsorId, List<UserSponsorCheck> request) {
        // A non-2xx HTTP status still arrives as a Response, not as an error, so callers must
        // check the code themselves.
        return userChecksRepository.setSponsorChecks(sponsorId, request);
    }
}
