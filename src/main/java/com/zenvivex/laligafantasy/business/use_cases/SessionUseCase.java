package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.app.common.i.c;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import f.j.a.e.e.q0.a;

import i.a.l_2;
import i.a.v.f_2;

import j.a0.d.m_2;

import java.util.Date;

import javax.inject.Inject;

public final class SessionUseCase {
    private final a sessionRepository;

    @Inject
    public SessionUseCase(a sessionRepository) {
        super();
        m_2.e(sessionRepository, "sessionRepository");
        this.sessionRepository = sessionRepository;
    }

    /**
     * The time is read when this method is called, not when the result is used, in epoch
     * milliseconds.
     */
    public final l_2<OperationState> appOnCreate$fantasy4_marcaProRelease() {
        return this.sessionRepository.d(new Date().getTime());
    }

    /**
     * Same timing rule: the resume time is captured at call time.
     */
    public final l_2<OperationState> appOnResume$fantasy4_marcaProRelease() {
        return this.sessionRepository.c(new Date().getTime());
    }

    /**
     * Same timing rule: the pause time is captured at call time.
     */
    public final l_2<OperationState> appOnPause$fantasy4_marcaProRelease() {
        return this.sessionRepository.b(new Date().getTime());
    }

    public final l_2<String> getFormattedSessionStart$fantasy4_marcaProRelease() {
        // The stored session start timestamp is turned into display text.
        l_2 formattedStart = this.sessionRepository.a().t(new f_2<Long, String>() {
            @Override
            public String apply(Long timestamp) {
                m_2.e(timestamp, "timestamp");
                return c.a.u(timestamp);
            }
        });
        m_2.d(formattedStart, "sessionRepository.getSes\u2026ormattedDate(timestamp) }");
        return formattedStart;
    }
}
