/*
 * Classifies the running app version against the latest one from CheckVersionRepository.
 * getAppState maps the fetched string through getMyVersionState, which yields ERROR when either
 * version is null and otherwise UP_TO_DATE or OBSOLETE_VERSION, depending on isVersionUpToDate.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.enums.AppState;

import app.data.core.domain.repositories.version.CheckVersionRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class GetAppStateUseCase {
  private final CheckVersionRepository checkVersionRepository;

  @Inject()
  public GetAppStateUseCase(CheckVersionRepository checkVersionRepository) {
    this.checkVersionRepository = checkVersionRepository;
  }

  /**
   * Only a null on either side gives ERROR; any non-null pair goes on to the comparison.
   */
  private AppState getMyVersionState(final String myVersion, final String latestVersion) {
    if (myVersion == null || latestVersion == null)
      return AppState.ERROR;
    else return (isVersionUpToDate(myVersion, latestVersion)) ?
        AppState.UP_TO_DATE :
        AppState.OBSOLETE_VERSION;
  }

  // Joins the numeric and the non-numeric dot-separated segments of each version;
  // the numeric parts decide unless they are equal, then the rest is compared ignoring case.
  private boolean isVersionUpToDate(String myVersion, String latestVersion) {
    boolean isCurrentVersionNewer = false;
    List<String> mySplits = StringsKt.split(myVersion, new String[]{ "." }, false, 0);
    List<String> myNumberSplits = new ArrayList<>();
    List<String> myNotNumberSplits = new ArrayList<>();
    for (String mVersionSplit : mySplits) {
      if (StringsKt.toIntOrNull(mVersionSplit) != null) {
        myNumberSplits.add(mVersionSplit);
      } else {
        myNotNumberSplits.add(mVersionSplit);
      }
    }
    String myNumberPart = CollectionsKt.joinToString(myNumberSplits, "", "", "", -1, "...", null);
    String myNotNumberPart = CollectionsKt.joinToString(myNotNumberSplits, "", "", "", -1, "...", null);

    List<String> lasVerSplits = StringsKt.split(latestVersion, new String[]{ "." }, false, 0);
    List<String> laNumberSplits = new ArrayList<>();
    List<String> laNotNumberSplits = new ArrayList<>();
    for (String laVerSplit : lasVerSplits) {
      if (StringsKt.toIntOrNull(laVerSplit) != null) {
        laNumberSplits.add(laVerSplit);
      } else {
        laNotNumberSplits.add(laVerSplit);
      }
    }
    String laNumberPart = CollectionsKt.joinToString(laNumberSplits, "", "", "", -1, "...", null);
    String laNotNumberPart = CollectionsKt.joinToString(laNotNumberSplits, "", "", "", -1, "...", null);

    if (!Intrinsics.areEqual(myNumberPart, laNumberPart)) {
      // Example: "1.10.2" gives "1102" and "1.9.5" gives "195", so 1102 > 195 and the app counts
      // as up to date. If one side has no numeric segments, or a joined part is beyond int range,
      // parseInt throws NumberFormatException.
      isCurrentVersionNewer = Integer.parseInt(myNumberPart) > Integer.parseInt(laNumberPart);
    } else {
      // Equal numeric parts fall through to a case-insensitive comparison of the remaining
      // segments. The >= 0 test means identical versions count as up to date; for example,
      // "2.0.beta" against "2.0.Beta" returns true.
      isCurrentVersionNewer = StringsKt.compareTo(myNotNumberPart, laNotNumberPart, true) >= 0;
    }

    return isCurrentVersionNewer;
  }

  /**
   * Applies transform to both halves of the pair and returns the results as a new pair.
   */
  private <T, R> Pair<T, T> map(Pair<? extends R, ? extends R> pair, Function1<? super R, ? extends T> transform) {
    return new Pair<>(transform.invoke(pair.getFirst()), transform.invoke(pair.getSecond()));
  }

  public final Single<AppState> getAppState(final String myVersion) {
    // The mapping runs once per value the repository emits. An exception from the comparison, such
    // as NumberFormatException, reaches the subscriber as an error rather than as a state.
    Single<AppState> appState = this.checkVersionRepository.fetchLatestVersion().map(new Function<String, AppState>() {
      public AppState apply(String it) {
        return GetAppStateUseCase.this.getMyVersionState(myVersion, it);
      }
    });
    return appState;
  }
}
