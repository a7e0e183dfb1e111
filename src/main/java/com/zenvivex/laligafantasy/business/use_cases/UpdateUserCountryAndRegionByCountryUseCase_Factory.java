/*
 * Assembles UpdateUserCountryAndRegionByCountryUseCase for Dagger from fifteen providers: the user
 * repository, the IsUserAboutToChangeRegionUseCase and thirteen more repositories. The constructor
 * and create only store the providers, and nothing is resolved until get runs. Each get call then
 * pulls one object from every provider, left to right, and passes them by position to newInstance,
 * which forwards them unchanged to the use case constructor. The provider list is the one
 * UpdateUserRegionUseCase_Factory uses, plus the region-change check in second place and the
 * FantasticSponsorRepository provider in last place.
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
import fantastic.FantasticSponsorRepository;
import fantastic2.FantasticTeamRepository2;
import lineup.LineupWeekRepository;
import sponsors.SponsorsRepository;
import fenverel.SponsoredLeaguesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateUserCountryAndRegionByCountryUseCase_Factory implements Factory<UpdateUserCountryAndRegionByCountryUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * This is the only dependency that is a use case rather than a repository. It is resolved inside
   * get like the others, so any failure while building it surfaces from get and no instance is
   * returned.
   */
  private final Provider<IsUserAboutToChangeRegionUseCase> isUserAboutToChangeRegionUseCaseProvider;

  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  /**
   * The field is named for a role while its type is LeagueRepository2, and several fields below do
   * the same. Match providers to constructor parameters by position and type, not by field name.
   */
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private final Provider<LineupWeekRepository> lineupsRepositoryProvider;

  private final Provider<BelroLixRepository2> leagueTypesRepositoryProvider;

  private final Provider<RankingRepository> leagueRankingRepositoryProvider;

  /**
   * Three similarly named types are held here: SponsorsRepository, SponsorRepository and
   * FantasticSponsorRepository. Each is a separate import with its own slot in every argument
   * list.
   */
  private final Provider<SponsorsRepository> sponsorsRepositoryProvider;

  private final Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider;

  private final Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider;

  private final Provider<SponsorRepository> fantasticSponsorsRepositoryProvider;

  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  private final Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider;

  /**
   * This is the provider that UpdateUserRegionUseCase_Factory does not take. It comes last in the
   * constructor, create, get and newInstance alike.
   */
  private final Provider<FantasticSponsorRepository> fantasticSponsorsForEventsRepositoryProvider;

  /**
   * Only assigns the providers and never calls them, so building the factory does not build any
   * repository. A null provider is accepted here and fails only when get calls it.
   */
  public UpdateUserCountryAndRegionByCountryUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<IsUserAboutToChangeRegionUseCase> isUserAboutToChangeRegionUseCaseProvider,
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
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticSponsorRepository> fantasticSponsorsForEventsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.isUserAboutToChangeRegionUseCaseProvider = isUserAboutToChangeRegionUseCaseProvider;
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
    this.fantasticSponsorsForEventsRepositoryProvider = fantasticSponsorsForEventsRepositoryProvider;
  }

  /**
   * Creates a new use case on every call. Java evaluates the arguments left to right, so the
   * providers are called in field order. If one throws, the later providers are never called and
   * nothing is constructed.
   */
  @Override
  public UpdateUserCountryAndRegionByCountryUseCase get() {
    return newInstance(userRepositoryProvider.get(), isUserAboutToChangeRegionUseCaseProvider.get(), currentLeagueRepositoryProvider.get(), fantasyLeaguesRepositoryProvider.get(), teamsRepositoryProvider.get(), lineupsRepositoryProvider.get(), leagueTypesRepositoryProvider.get(), leagueRankingRepositoryProvider.get(), sponsorsRepositoryProvider.get(), torneRoDefinitionsRepositoryProvider.get(), fantasticSponsoredLeaguesRepositoryProvider.get(), fantasticSponsorsRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get(), fantasticLineupsRepositoryProvider.get(), fantasticSponsorsForEventsRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor. The fifteen providers must be given in the same order
   * as the constructor parameters, because they are passed on by position.
   */
  public static UpdateUserCountryAndRegionByCountryUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<IsUserAboutToChangeRegionUseCase> isUserAboutToChangeRegionUseCaseProvider,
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
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticSponsorRepository> fantasticSponsorsForEventsRepositoryProvider) {
    return new UpdateUserCountryAndRegionByCountryUseCase_Factory(userRepositoryProvider, isUserAboutToChangeRegionUseCaseProvider, currentLeagueRepositoryProvider, fantasyLeaguesRepositoryProvider, teamsRepositoryProvider, lineupsRepositoryProvider, leagueTypesRepositoryProvider, leagueRankingRepositoryProvider, sponsorsRepositoryProvider, torneRoDefinitionsRepositoryProvider, fantasticSponsoredLeaguesRepositoryProvider, fantasticSponsorsRepositoryProvider, fantasticTeamsRepositoryProvider, fantasticLineupsRepositoryProvider, fantasticSponsorsForEventsRepositoryProvider);
  }

  /**
   * Builds the use case straight from resolved objects and bypasses every provider. The parameter
   * order is forwarded one-to-one to the constructor, so get and any other caller must keep it
   * exactly.
   */
  public static UpdateUserCountryAndRegionByCountryUseCase newInstance(
      UserRepository userRepository,
      IsUserAboutToChangeRegionUseCase isUserAboutToChangeRegionUseCase,
      CurrentLeagueRepository currentLeagueRepository,
      LeagueRepository2 fantasyLeaguesRepository, TeamsRepository teamsRepository,
      LineupWeekRepository lineupsRepository, BelroLixRepository2 leagueTypesRepository,
      RankingRepository leagueRankingRepository, SponsorsRepository sponsorsRepository,
      TorneRoRepository torneRoDefinitionsRepository,
      SponsoredLeaguesRepository fantasticSponsoredLeaguesRepository,
      SponsorRepository fantasticSponsorsRepository,
      FantasticTeamRepository2 fantasticTeamsRepository,
      FantasticLineupRepository2 fantasticLineupsRepository,
      FantasticSponsorRepository fantasticSponsorsForEventsRepository) {
    return new UpdateUserCountryAndRegionByCountryUseCase(userRepository, isUserAboutToChangeRegionUseCase, currentLeagueRepository, fantasyLeaguesRepository, teamsRepository, lineupsRepository, leagueTypesRepository, leagueRankingRepository, sponsorsRepository, torneRoDefinitionsRepository, fantasticSponsoredLeaguesRepository, fantasticSponsorsRepository, fantasticTeamsRepository, fantasticLineupsRepository, fantasticSponsorsForEventsRepository);
  }
}
