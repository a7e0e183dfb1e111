/*
 * Fetches the server time and turns its date-time text into a Date.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.dialogs.DateFormatter;

import servertime.ServerTimeRepository;

import io.reactivex.Single;

import java.util.Date;

import javax.inject.Inject;

public final class CurrentTimeUseCase {
    private final ServerTimeRepository repository;

    @Inject
    public CurrentTimeUseCase(ServerTimeRepository repository) {
        this.repository = repository;
    }

    public final Single<Date> getTime() {
        // Any exception thrown while parsing inside map reaches subscribers as an error instead of
        // a Date.
        return repository.getServerTime()
                .map(it -> DateFormatter.INSTANCE.parseDate(it.getDateTime()));
    }

}
