/*
 * Reports app lifecycle events to the session repository and reads back the session start time.
 * Each of onCreate, onResume and onPause stamps the call with the current wall-clock time and
 * sends it to its own repository method, d, c or b. The Single that each returns comes straight
 * from the repository. The formatted start time comes from a(), mapped through c.a.u.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.app.common.i.c;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import f.j.a.e.e.q0.a;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import javax.inject.Inject;

public final class SessionUseCase {
    private final a sessionRepository;

    @Inject
    public SessionUseCase(a sessionRepository) {
        super();
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        this.sessionRepository = sessionRepository;
    }

    public final Single<OperationState> appOnCreate$fantasy4_marcaProRelease() {
        // The timestamp is read when this method runs, not when the returned Single is subscribed,
        // so a late subscription still reports the call time in epoch milliseconds.
        return this.sessionRepository.d(new Date().getTime());
    }

    public final Single<OperationState> appOnResume$fantasy4_marcaProRelease() {
        return this.sessionRepository.c(new Date().getTime());
    }

    public final Single<OperationState> appOnPause$fantasy4_marcaProRelease() {
        return this.sessionRepository.b(new Date().getTime());
    }

    public final Single<String> getFormattedSessionStart$fantasy4_marcaProRelease() {
        // Only a successful timestamp is mapped, and an error from a() passes through unchanged.
        Single formattedStart = this.sessionRepository.a().map(new Function<Long, String>() {
            @Override
            public String apply(Long timestamp) {
                Intrinsics.checkNotNullParameter(timestamp, "timestamp");
                return c.a.u(timestamp);
            }
        });
        Intrinsics.checkNotNullExpressionValue(formattedStart, "sessionRepository.getSes\u2026ormattedDate(timestamp) }");
        return formattedStart;
    }
}
