/*
 * Dagger subcomponent whose inherited inject method fills AddPlayersFragment's injected members.
 */
package app.viewmodel.addplayers;

import dagger.android.AndroidInjector;

import ud.AddPlayersFragment;

public interface JalvoLiaStep2Subcomponent extends AndroidInjector<AddPlayersFragment> {}
