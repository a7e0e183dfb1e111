/*
 * Lets Dagger build GetVideosUseCase. Each get() pulls a YouTubeRepository from the held Provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.youtube.YouTubeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVideosUseCase_Factory implements Factory<GetVideosUseCase> {
  private final Provider<YouTubeRepository> repositoryProvider;

  public GetVideosUseCase_Factory(Provider<YouTubeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVideosUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetVideosUseCase_Factory create(Provider<YouTubeRepository> repositoryProvider) {
    return new GetVideosUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository already in hand, with no Provider.
   */
  public static GetVideosUseCase newInstance(YouTubeRepository repository) {
    return new GetVideosUseCase(repository);
  }
}
