/*
 * Supplies InvalidateUseCase to Dagger's graph from nineteen repository providers. They cover
 * leagues, teams, clubs, countries, weeks, players, the current league, fantastic teams, lineups
 * and players, sponsors, store and purchase data, and regions. Construction only records the
 * providers; each get call resolves all nineteen in declaration order and hands them to
 * newInstance. newInstance forwards them unchanged to the use case constructor. The fields, the
 * constructor, create, get and newInstance all list the dependencies in one shared order, and that
 * order is the contract with InvalidateUseCase.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import fantastic2.FantasticTeamRepository2;

import app.league2.LeagueRepository2;

import clubs.ClubsRepository;

import lanbevel.LanbeVelRepository;

import javax.inject.Provider;

import app.currentleague.CurrentLeagueRepository;

import players.repository.TorreMexRepository;

import app.fantastic.lineup3.FantasticLineupRepository2;

import app.store.StorePurchaseRepository;

import store.billing.PurchaseRepository;

import dagger.internal.Factory;

import app.team2.TeamsRepository;

import app.country.CountryRepository;

import app.belrolix.BelroLixRepository2;

import app.tornero.TorneRoRepository;

import fenverel.SponsoredLeaguesRepository;

import app.sponsor.SponsorRepository;

import app.torremex.FantasticPlayersRepository;

import app.fantasy.store.StoreRepository;

import regions.RegionRepository;

import weeks.WeekRepository;

public final class InvalidateUseCase_Factory implements Factory<InvalidateUseCase> {
  /**
   * Field names describe roles, but the generic type decides what is injected. Here a
   * LeagueRepository2 fills the fantasy-leagues slot, distinct from app.league4.LeagueRepository,
   * which JoinRaldaRoUseCase_Factory takes.
   */
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private final Provider<ClubsRepository> clubsRepositoryProvider;

  /**
   * Holds a LanbeVelRepository provider in the slot named for favorite clubs; its result reaches
   * the use case as the fourth argument.
   */
  private final Provider<LanbeVelRepository> favoriteClubsRepositoryProvider;

  private final Provider<CountryRepository> countriesRepositoryProvider;

  /**
   * BelroLixRepository2 provider, passed as the sixth argument; the field name refers to league
   * types.
   */
  private final Provider<BelroLixRepository2> leagueTypesRepositoryProvider;

  private final Provider<WeekRepository> weekRepositoryProvider;

  /**
   * InvalidateBelnoVioRelatedDataUseCase_Factory also requests the TorreMexRepository type.
   * Whether both receive the same instance depends on that provider's scope.
   */
  private final Provider<TorreMexRepository> playersRepositoryProvider;

  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  private final Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider;

  private final Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider;

  private final Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider;

  private final Provider<SponsorRepository> fantasticSponsorsRepositoryProvider;

  private final Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider;

  /**
   * Three store-related providers sit together: StoreRepository, StorePurchaseRepository and
   * store.billing.PurchaseRepository. They are passed sixteenth to eighteenth.
   */
  private final Provider<StoreRepository> fantasyStoreRepositoryProvider;

  private final Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider;

  private final Provider<PurchaseRepository> googleStoreRepositoryProvider;

  /**
   * RegionRepository comes last in every list. IsUserAboutToChangeRegionUseCase_Factory takes the
   * same type.
   */
  private final Provider<RegionRepository> regionsRepositoryProvider;

  /**
   * Only assigns the nineteen fields: no provider is called and none is checked for null. A null
   * provider shows up only when get runs.
   */
  public InvalidateUseCase_Factory(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<ClubsRepository> clubsRepositoryProvider,
      Provider<LanbeVelRepository> favoriteClubsRepositoryProvider,
      Provider<CountryRepository> countriesRepositoryProvider,
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider,
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider,
      Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider,
      Provider<StoreRepository> fantasyStoreRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider,
      Provider<PurchaseRepository> googleStoreRepositoryProvider,
      Provider<RegionRepository> regionsRepositoryProvider) {
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
    this.clubsRepositoryProvider = clubsRepositoryProvider;
    this.favoriteClubsRepositoryProvider = favoriteClubsRepositoryProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.leagueTypesRepositoryProvider = leagueTypesRepositoryProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.currentLeagueRepositoryProvider = currentLeagueRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.torneRoDefinitionsRepositoryProvider = torneRoDefinitionsRepositoryProvider;
    this.fantasticSponsoredLeaguesRepositoryProvider = fantasticSponsoredLeaguesRepositoryProvider;
    this.fantasticSponsorsRepositoryProvider = fantasticSponsorsRepositoryProvider;
    this.fantasticPlayersRepositoryProvider = fantasticPlayersRepositoryProvider;
    this.fantasyStoreRepositoryProvider = fantasyStoreRepositoryProvider;
    this.fantasyStorePurchasesHistoricalRepositoryProvider = fantasyStorePurchasesHistoricalRepositoryProvider;
    this.googleStoreRepositoryProvider = googleStoreRepositoryProvider;
    this.regionsRepositoryProvider = regionsRepositoryProvider;
  }

  @Override
  public InvalidateUseCase get() {
    // Each time get runs, it makes nineteen provider calls in argument order, left to right. An
    // exception from any one stops the chain before the use case is constructed. With unscoped
    // providers, each call yields a whole new set of repositories.
    return newInstance(fantasyLeaguesRepositoryProvider.get(), teamsRepositoryProvider.get(), clubsRepositoryProvider.get(), favoriteClubsRepositoryProvider.get(), countriesRepositoryProvider.get(), leagueTypesRepositoryProvider.get(), weekRepositoryProvider.get(), playersRepositoryProvider.get(), currentLeagueRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get(), fantasticLineupsRepositoryProvider.get(), torneRoDefinitionsRepositoryProvider.get(), fantasticSponsoredLeaguesRepositoryProvider.get(), fantasticSponsorsRepositoryProvider.get(), fantasticPlayersRepositoryProvider.get(), fantasyStoreRepositoryProvider.get(), fantasyStorePurchasesHistoricalRepositoryProvider.get(), googleStoreRepositoryProvider.get(), regionsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same nineteen parameters in the same order; it
   * adds no checks.
   */
  public static InvalidateUseCase_Factory create(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<ClubsRepository> clubsRepositoryProvider,
      Provider<LanbeVelRepository> favoriteClubsRepositoryProvider,
      Provider<CountryRepository> countriesRepositoryProvider,
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider,
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider,
      Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider,
      Provider<StoreRepository> fantasyStoreRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider,
      Provider<PurchaseRepository> googleStoreRepositoryProvider,
      Provider<RegionRepository> regionsRepositoryProvider) {
    return new InvalidateUseCase_Factory(fantasyLeaguesRepositoryProvider, teamsRepositoryProvider, clubsRepositoryProvider, favoriteClubsRepositoryProvider, countriesRepositoryProvider, leagueTypesRepositoryProvider, weekRepositoryProvider, playersRepositoryProvider, currentLeagueRepositoryProvider, fantasticTeamsRepositoryProvider, fantasticLineupsRepositoryProvider, torneRoDefinitionsRepositoryProvider, fantasticSponsoredLeaguesRepositoryProvider, fantasticSponsorsRepositoryProvider, fantasticPlayersRepositoryProvider, fantasyStoreRepositoryProvider, fantasyStorePurchasesHistoricalRepositoryProvider, googleStoreRepositoryProvider, regionsRepositoryProvider);
  }

  /**
   * Builds the use case from repositories that are already resolved, without any providers. get
   * delegates here, so this is the one place where argument order is mapped onto the
   * InvalidateUseCase constructor.
   */
  public static InvalidateUseCase newInstance(LeagueRepository2 fantasyLeaguesRepository,
      TeamsRepository teamsRepository, ClubsRepository clubsRepository,
      LanbeVelRepository favoriteClubsRepository, CountryRepository countriesRepository,
      BelroLixRepository2 leagueTypesRepository, WeekRepository weekRepository,
      TorreMexRepository playersRepository, CurrentLeagueRepository currentLeagueRepository,
      FantasticTeamRepository2 fantasticTeamsRepository,
      FantasticLineupRepository2 fantasticLineupsRepository,
      TorneRoRepository torneRoDefinitionsRepository,
      SponsoredLeaguesRepository fantasticSponsoredLeaguesRepository,
      SponsorRepository fantasticSponsorsRepository,
      FantasticPlayersRepository fantasticPlayersRepository, StoreRepository fantasyStoreRepository,
      StorePurchaseRepository fantasyStorePurchasesHistoricalRepository,
      PurchaseRepository googleStoreRepository, RegionRepository regionsRepository) {
    // Arguments are forwarded one to one and unchanged. Adding, removing or reordering a
    // dependency of InvalidateUseCase needs matching edits to the fields, the constructor, create,
    // get and this call.
    return new InvalidateUseCase(fantasyLeaguesRepository, teamsRepository, clubsRepository, favoriteClubsRepository, countriesRepository, leagueTypesRepository, weekRepository, playersRepository, currentLeagueRepository, fantasticTeamsRepository, fantasticLineupsRepository, torneRoDefinitionsRepository, fantasticSponsoredLeaguesRepository, fantasticSponsorsRepository, fantasticPlayersRepository, fantasyStoreRepository, fantasyStorePurchasesHistoricalRepository, googleStoreRepository, regionsRepository);
  }
}
