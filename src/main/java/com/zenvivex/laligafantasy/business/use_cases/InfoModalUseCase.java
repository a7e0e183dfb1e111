/*
 * Saves, clears and checks per-user marks on info modal ids through InfoModalRepository. The check
 * tells whether a modal is marked not to be shown again. Each method first loads the user from
 * UserRepository. It then passes the id from getUserDsp, or null when the user has no UserDsp,
 * along with the modal id.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.infomodal.InfoModalRepository;
import app.user.repo.UserRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class InfoModalUseCase {

  @Inject
  public InfoModalUseCase(UserRepository userRepository,
      InfoModalRepository infoModalRepository) {
    this.userRepository = userRepository;
    this.infoModalRepository = infoModalRepository;
  }

  public Single<Boolean> removeInfoModalIdForUser(int infoModalId) {
    // The user lookup has to finish first because the repository key needs the user's id. An error
    // from userRepository skips the repository call. A null id is passed on, not turned into an
    // error.
    return userRepository.get()
        .flatMap(user -> infoModalRepository.clear(user.getUserDsp() == null ? null : user.getUserDsp().getId(), infoModalId));
  }

  public Single<Boolean> saveInfoModalIdForUser(int infoModalId) {
    return userRepository.get()
        .flatMap(user -> infoModalRepository.save(user.getUserDsp() == null ? null : user.getUserDsp().getId(), infoModalId));
  }

  public Single<Boolean> isInfoModalMarkedForNotShowingAnymore(int infoModalId) {
    return userRepository.get()
        .flatMap(user -> infoModalRepository.get(user.getUserDsp() == null ? null : user.getUserDsp().getId(), infoModalId));
  }

  private final UserRepository userRepository;
  private final InfoModalRepository infoModalRepository;
}
