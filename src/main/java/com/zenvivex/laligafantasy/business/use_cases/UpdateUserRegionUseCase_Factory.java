/*
 * Creates UpdateUserRegionUseCase for Dagger from thirteen providers: the user repository, the
 * current-league repository and eleven more repositories. Providers are stored at construction and
 * resolved only inside get, one at a time in argument-list order. newInstance then forwards the
 * resolved objects to the use case constructor. The list is
 * UpdateUserCountryAndRegionByCountryUseCase_Factory's without the region-change check and the
 * FantasticSponsorRepository provider, and UpdateUserCountryAndRegionUseCase_Factory receives this
 * use case through a provider.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.fantastic.lineup3.FantasticLineupRepository2;
import app.tornero.TorneRoRepository;
import app.currentleague.CurrentLeagueRepository;
import app.league2.LeagueRepository2;
import app.belrolix.BelroLixRepository2;
import app.ranking.RankingRepository;
import app.sponsor.SponsorRepository;
import app.team2.TeamsRepository;
import app.user.repo.UserRepository;
import fantastic2.FantasticTeamRepository2;
import lineup.LineupWeekRepository;
import sponsors.SponsorsRepository;
import fenverel.SponsoredLeaguesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateUserRegionUseCase_Factory implements Factory<UpdateUserRegionUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  /**
   * The field is named for a role but holds a LeagueRepository2 provider. The compiler checks only
   * types, so wiring depends on position, not on this name.
   */
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private final Provider<LineupWeekRepository> lineupsRepositoryProvider;

  /**
   * Holds BelroLixRepository2 whatever the field name suggests. Keep it in the seventh constructor
   * position, where the use case expects it.
   */
  private final Provider<BelroLixRepository2> leagueTypesRepositoryProvider;

  private final Provider<RankingRepository> leagueRankingRepositoryProvider;

  /**
   * SponsorsRepository here and SponsorRepository further down differ by one letter, but they are
   * separate imported types with separate constructor slots.
   */
  private final Provider<SponsorsRepository> sponsorsRepositoryProvider;

  private final Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider;

  private final Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider;

  private final Provider<SponsorRepository> fantasticSponsorsRepositoryProvider;

  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  private final Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider;

  /**
   * Only assigns the providers. No repository is created or checked until get runs, and a null
   * provider fails only when get calls it.
   */
  public UpdateUserRegionUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<LineupWeekRepository> lineupsRepositoryProvider,
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider,
      Provider<SponsorsRepository> sponsorsRepositoryProvider,
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentLeagueRepositoryProvider = currentLeagueRepositoryProvider;
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
    this.lineupsRepositoryProvider = lineupsRepositoryProvider;
    this.leagueTypesRepositoryProvider = leagueTypesRepositoryProvider;
    this.leagueRankingRepositoryProvider = leagueRankingRepositoryProvider;
    this.sponsorsRepositoryProvider = sponsorsRepositoryProvider;
    this.torneRoDefinitionsRepositoryProvider = torneRoDefinitionsRepositoryProvider;
    this.fantasticSponsoredLeaguesRepositoryProvider = fantasticSponsoredLeaguesRepositoryProvider;
    this.fantasticSponsorsRepositoryProvider = fantasticSponsorsRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
  }

  /**
   * Every call builds a fresh use case. Whether the thirteen repositories inside it are fresh as
   * well depends on how each provider is scoped. The providers run left to right, so a failure in
   * one leaves the later ones uncalled.
   */
  @Override
  public UpdateUserRegionUseCase get() {
    return newInstance(userRepositoryProvider.get(), currentLeagueRepositoryProvider.get(), fantasyLeaguesRepositoryProvider.get(), teamsRepositoryProvider.get(), lineupsRepositoryProvider.get(), leagueTypesRepositoryProvider.get(), leagueRankingRepositoryProvider.get(), sponsorsRepositoryProvider.get(), torneRoDefinitionsRepositoryProvider.get(), fantasticSponsoredLeaguesRepositoryProvider.get(), fantasticSponsorsRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get(), fantasticLineupsRepositoryProvider.get());
  }

  /**
   * Same as the constructor. The providers must appear in the order the fields are declared,
   * because they are stored and later passed on by position.
   */
  public static UpdateUserRegionUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<LineupWeekRepository> lineupsRepositoryProvider,
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider,
      Provider<SponsorsRepository> sponsorsRepositoryProvider,
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider) {
    return new UpdateUserRegionUseCase_Factory(userRepositoryProvider, currentLeagueRepositoryProvider, fantasyLeaguesRepositoryProvider, teamsRepositoryProvider, lineupsRepositoryProvider, leagueTypesRepositoryProvider, leagueRankingRepositoryProvider, sponsorsRepositoryProvider, torneRoDefinitionsRepositoryProvider, fantasticSponsoredLeaguesRepositoryProvider, fantasticSponsorsRepositoryProvider, fantasticTeamsRepositoryProvider, fantasticLineupsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all thirteen repositories skip the providers. The parameter
   * order is the constructor's, and get relies on it.
   */
  public static UpdateUserRegionUseCase newInstance(UserRepository userRepository,
      CurrentLeagueRepository currentLeagueRepository,
      LeagueRepository2 fantasyLeaguesRepository, TeamsRepository teamsRepository,
      LineupWeekRepository lineupsRepository, BelroLixRepository2 leagueTypesRepository,
      RankingRepository leagueRankingRepository, SponsorsRepository sponsorsRepository,
      TorneRoRepository torneRoDefinitionsRepository,
      SponsoredLeaguesRepository fantasticSponsoredLeaguesRepository,
      SponsorRepository fantasticSponsorsRepository,
      FantasticTeamRepository2 fantasticTeamsRepository,
      FantasticLineupRepository2 fantasticLineupsRepository) {
    return new UpdateUserRegionUseCase(userRepository, currentLeagueRepository, fantasyLeaguesRepository, teamsRepository, lineupsRepository, leagueTypesRepository, leagueRankingRepository, sponsorsRepository, torneRoDefinitionsRepository, fantasticSponsoredLeaguesRepository, fantasticSponsorsRepository, fantasticTeamsRepository, fantasticLineupsRepository);
  }
}
