/*
 * Creates MarkCanceledProductDialogForNotShowUseCase from a UserRepository and a
 * SubsCanceledDialogRepository, each reached through its own provider. The factory holds the two
 * providers without resolving them. get() resolves both, the user repository first, and forwards
 * them to newInstance, which calls the use case constructor. create and the public constructor
 * both wrap providers, and newInstance can be called on its own when both repositories already
 * exist.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import dialogs.SubsCanceledDialogRepository;

import dagger.internal.Factory;

public final class MarkCanceledProductDialogForNotShowUseCase_Factory implements Factory<MarkCanceledProductDialogForNotShowUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SubsCanceledDialogRepository> subsCanceledDialogRepositoryProvider;

  public MarkCanceledProductDialogForNotShowUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubsCanceledDialogRepository> subsCanceledDialogRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.subsCanceledDialogRepositoryProvider = subsCanceledDialogRepositoryProvider;
  }

  @Override
  public MarkCanceledProductDialogForNotShowUseCase get() {
    // Every call returns a separate use case object, because no instance is stored in this
    // factory.
    return newInstance(userRepositoryProvider.get(), subsCanceledDialogRepositoryProvider.get());
  }

  public static MarkCanceledProductDialogForNotShowUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubsCanceledDialogRepository> subsCanceledDialogRepositoryProvider) {
    return new MarkCanceledProductDialogForNotShowUseCase_Factory(userRepositoryProvider, subsCanceledDialogRepositoryProvider);
  }

  public static MarkCanceledProductDialogForNotShowUseCase newInstance(
      UserRepository userRepository, SubsCanceledDialogRepository subsCanceledDialogRepository) {
    return new MarkCanceledProductDialogForNotShowUseCase(userRepository, subsCanceledDialogRepository);
  }
}
