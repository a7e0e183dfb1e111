package app.viewmodel.addplayers;

import dagger.android.AndroidInjector;

import app.renrora.add_players.JalvoLiaAddPlayersFragment;

/**
 * Dagger subcomponent that performs member injection into JalvoLiaAddPlayersFragment.
 */
public interface JalvoLiaSubcomponent extends AndroidInjector<JalvoLiaAddPlayersFragment> {}
