/*
 * Wires GetEventMatchDefinitionUseCase to four repositories. The constructor and create only store
 * the providers, and get() pulls one value from each in declaration order and passes them by
 * position to newInstance, the one place the use case constructor is called.
 * GetTorneRoDefinitionsUseCase_Factory takes this use case as a dependency and also asks for
 * TorneRoRepository itself.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import app.tornero.TorneRoRepository;

import fenverel.SponsoredLeaguesRepository;

import calendar.CalendarRepository;

import fantastic.FantasticSponsorRepository;

import dagger.internal.Factory;

/**
 * Holds four providers, and each get() builds a new use case. Field names do not always match
 * their types: the league definitions field holds a TorneRoRepository, and the
 * sponsors-for-events field holds a FantasticSponsorRepository.
 */
public final class GetEventMatchDefinitionUseCase_Factory implements Factory<GetEventMatchDefinitionUseCase> {
  /**
   * The four providers are stored without checks, so a null one fails with a NullPointerException
   * only when get() dereferences it.
   */
  private final Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider;

  private final Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<FantasticSponsorRepository> fantasticSponsorsForEventsRepositoryProvider;

  public GetEventMatchDefinitionUseCase_Factory(
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<FantasticSponsorRepository> fantasticSponsorsForEventsRepositoryProvider) {
    this.torneRoDefinitionsRepositoryProvider = torneRoDefinitionsRepositoryProvider;
    this.fantasticSponsoredLeaguesRepositoryProvider = fantasticSponsoredLeaguesRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.fantasticSponsorsForEventsRepositoryProvider = fantasticSponsorsForEventsRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so if one provider throws, the providers after it are
   * never called and no use case is created.
   */
  @Override
  public GetEventMatchDefinitionUseCase get() {
    return newInstance(torneRoDefinitionsRepositoryProvider.get(), fantasticSponsoredLeaguesRepositoryProvider.get(), calendarRepositoryProvider.get(), fantasticSponsorsForEventsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the public constructor, taking the providers in the same order.
   */
  public static GetEventMatchDefinitionUseCase_Factory create(
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<FantasticSponsorRepository> fantasticSponsorsForEventsRepositoryProvider) {
    return new GetEventMatchDefinitionUseCase_Factory(torneRoDefinitionsRepositoryProvider, fantasticSponsoredLeaguesRepositoryProvider, calendarRepositoryProvider, fantasticSponsorsForEventsRepositoryProvider);
  }

  /**
   * The parameter order here is the order get() supplies values in and the order the constructor
   * receives them; changing one means changing all three.
   */
  public static GetEventMatchDefinitionUseCase newInstance(
      TorneRoRepository torneRoDefinitionsRepository,
      SponsoredLeaguesRepository fantasticSponsoredLeaguesRepository,
      CalendarRepository calendarRepository,
      FantasticSponsorRepository fantasticSponsorsForEventsRepository) {
    return new GetEventMatchDefinitionUseCase(torneRoDefinitionsRepository, fantasticSponsoredLeaguesRepository, calendarRepository, fantasticSponsorsForEventsRepository);
  }
}
