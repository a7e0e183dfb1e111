/*
 * Hands back the advertising id Single from the repository unchanged and adds no caching, mapping
 * or error handling of its own, so each subscription behaves exactly as the repository's Single
 * does.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.advertising.AdvertisingIdRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class GetAdvertisingIdUseCase {
    private final AdvertisingIdRepository advertisingIdRepository;

    @Inject
    public GetAdvertisingIdUseCase(AdvertisingIdRepository advertisingIdRepository) {
        this.advertisingIdRepository = advertisingIdRepository;
    }

    public final Single<String> execute() {
        return advertisingIdRepository.getAdvertisingId();
    }

}
