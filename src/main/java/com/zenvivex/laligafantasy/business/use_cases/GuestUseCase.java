/*
 * Exposes the guest id from GuestIdRepository as a Single and adds nothing to the call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.guest.GuestIdRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class GuestUseCase {

  private final GuestIdRepository guestIdRepository;

  @Inject
  public GuestUseCase(GuestIdRepository guestIdRepository) {
    this.guestIdRepository = guestIdRepository;
  }

  /**
   * Returns the repository's Single as is.
   */
  public Single<String> getGuestId() {
    return guestIdRepository.getGuestId();
  }
}
