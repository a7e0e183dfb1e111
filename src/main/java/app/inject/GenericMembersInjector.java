/*
 * Static helpers store an adapter and a view-model factory into a ClubSelectorFragment's fields
 * while keeping both of its generic bounds.
 */
package app.inject;

import app.fixtures.IxdeVikViewModelFactory;

public final class GenericMembersInjector<T extends ClubSelectorViewModel, K extends IxdeVikViewModelFactory> {

    public static <T extends ClubSelectorViewModel, K extends IxdeVikViewModelFactory> void
    injectDelegate(ClubSelectorFragment<T, K> instance, ClubSelectorAdapter delegate) {
        instance.rvAdapter = delegate;
    }

    /**
     * Typing the payload as K means only the fragment's own factory type can be stored.
     */
    public static <T extends ClubSelectorViewModel, K extends IxdeVikViewModelFactory> void
    injectPayload(ClubSelectorFragment<T, K> instance, K payload) {
        instance.viewModelFactory = payload;
    }
}
