/*
 * Supplies ChangeSelvarioSubscriptionTagStateUseCase, which takes no dependencies, so the factory
 * holds no state and get() constructs a new use case on each call.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications;

import dagger.internal.Factory;

public final class ChangeSelvarioSubscriptionTagStateUseCase_Factory implements Factory<ChangeSelvarioSubscriptionTagStateUseCase> {
    @Override
    public ChangeSelvarioSubscriptionTagStateUseCase get() {
        return newInstance();
    }

    public static ChangeSelvarioSubscriptionTagStateUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChangeSelvarioSubscriptionTagStateUseCase newInstance() {
        return new ChangeSelvarioSubscriptionTagStateUseCase();
    }

    /**
     * The JVM initializes this holder class once, on first access from create(), so every create()
     * call returns the same factory.
     */
    private static final class InstanceHolder {
        private static final ChangeSelvarioSubscriptionTagStateUseCase_Factory INSTANCE = new ChangeSelvarioSubscriptionTagStateUseCase_Factory();
    }
}
