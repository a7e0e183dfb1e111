/*
 * Builds GetCarouselCardsUseCase from five repositories: CarouselRepository, TorneRoRepository,
 * CalendarRepository, SponsorRepository and BelroLixRepository2. create stores the five providers,
 * and get resolves them in that fixed order. newInstance passes the results to the constructor by
 * position, so each get yields a new use case. No provider is touched until get runs, so building
 * the factory itself does no repository work.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import carousel.CarouselRepository;

import javax.inject.Provider;

import app.tornero.TorneRoRepository;

import app.belrolix.BelroLixRepository2;

import dagger.internal.Factory;

import calendar.CalendarRepository;

import app.sponsor.SponsorRepository;

/**
 * Holds five repository providers, all resolved lazily. The field names differ from the types they
 * hold (the card-carousel provider yields a CarouselRepository, the league-types one a
 * BelroLixRepository2), while newInstance names its parameters after the types.
 */
public final class GetCarouselCardsUseCase_Factory implements Factory<GetCarouselCardsUseCase> {
  private final Provider<CarouselRepository> cardCarouselCardsRepositoryProvider;

  /**
   * Yields a TorneRoRepository, which newInstance receives as its second parameter,
   * torneRoRepository.
   */
  private final Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Yields a SponsorRepository, which fills newInstance's fourth parameter.
   */
  private final Provider<SponsorRepository> fantasticSponsorsRepositoryProvider;

  private final Provider<BelroLixRepository2> leagueTypesRepositoryProvider;

  public GetCarouselCardsUseCase_Factory(
      Provider<CarouselRepository> cardCarouselCardsRepositoryProvider,
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider,
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider) {
    this.cardCarouselCardsRepositoryProvider = cardCarouselCardsRepositoryProvider;
    this.torneRoDefinitionsRepositoryProvider = torneRoDefinitionsRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.fantasticSponsorsRepositoryProvider = fantasticSponsorsRepositoryProvider;
    this.leagueTypesRepositoryProvider = leagueTypesRepositoryProvider;
  }

  @Override
  public GetCarouselCardsUseCase get() {
    // The mapping is by position: for example, the third provider, calendarRepositoryProvider,
    // becomes the third constructor argument. All five types differ, so reordering any pair breaks
    // compilation instead of miswiring.
    return newInstance(cardCarouselCardsRepositoryProvider.get(), torneRoDefinitionsRepositoryProvider.get(), calendarRepositoryProvider.get(), fantasticSponsorsRepositoryProvider.get(), leagueTypesRepositoryProvider.get());
  }

  public static GetCarouselCardsUseCase_Factory create(
      Provider<CarouselRepository> cardCarouselCardsRepositoryProvider,
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider,
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider) {
    return new GetCarouselCardsUseCase_Factory(cardCarouselCardsRepositoryProvider, torneRoDefinitionsRepositoryProvider, calendarRepositoryProvider, fantasticSponsorsRepositoryProvider, leagueTypesRepositoryProvider);
  }

  /**
   * Can be called directly, for example in a test, with five hand-made repositories and no
   * providers.
   */
  public static GetCarouselCardsUseCase newInstance(CarouselRepository carouselRepository,
      TorneRoRepository torneRoRepository,
      CalendarRepository calendarRepository, SponsorRepository sponsorRepository,
      BelroLixRepository2 belroLixRepository2) {
    return new GetCarouselCardsUseCase(carouselRepository, torneRoRepository, calendarRepository, sponsorRepository, belroLixRepository2);
  }
}
