/*
 * Builds the imported-league list from either a fresh or a cached repository read, chosen by a
 * boolean. Each RaldaRo is then filled in with a logo and a name taken from the BelroLix that
 * LeagueTypesRepository returns for its id. Both repositories are supplied once through the
 * constructor and shared by every call. joinRaldaRo forwards a league code to the imported-league
 * repository and adds nothing to the result.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.RaldaRo;
import com.zenvivex.laligafantasy.business.model.entities.BelroLix;
import com.zenvivex.laligafantasy.business.model.entities.Sponsor;
import com.zenvivex.laligafantasy.business.model.entities.SponsorAssets;

import fantasy.data.core.domain.repositories.leaguetypes.LeagueTypesRepository;
import fantasy.data.core.domain.repositories.importedleagues.ImportedLeaguesRepository;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public final class GetImportedLeaguesUseCase {
  private final ImportedLeaguesRepository importedLeaguesRepository;

  private final LeagueTypesRepository leagueTypesRepository;

  @Inject
  public GetImportedLeaguesUseCase(ImportedLeaguesRepository importedLeaguesRepository,
      LeagueTypesRepository leagueTypesRepository) {
    Intrinsics.checkNotNullParameter(importedLeaguesRepository, "importedLeaguesRepository");
    Intrinsics.checkNotNullParameter(leagueTypesRepository, "leagueTypesRepository");
    this.importedLeaguesRepository = importedLeaguesRepository;
    this.leagueTypesRepository = leagueTypesRepository;
  }

  /**
   * A true flag selects fetchImportedLeagues and a false flag selects getCachedImportedLeagues;
   * the choice is made when the Single is built, not when it is subscribed.
   */
  private final Single<List<RaldaRo>> obtainImportedLeagues(boolean needToRefreshData) {
    return needToRefreshData ? importedLeaguesRepository.fetchImportedLeagues() : importedLeaguesRepository.getCachedImportedLeagues();
  }

  /**
   * The emitted list holds the same RaldaRo objects the repository produced, mutated in
   * place. An empty list passes through unchanged.
   */
  public final Single<List<RaldaRo>> getImportedLeagues(boolean needToRefreshData) {
    Single<List<RaldaRo>> result = this.obtainImportedLeagues(needToRefreshData).map((importedLeagues) -> {
      Intrinsics.checkNotNullParameter(importedLeagues, "importedLeagues");
      // Each league is enriched in place; the mapped collection itself is not used
      Collection<Unit> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(importedLeagues, 10));
      for (RaldaRo it : importedLeagues) {
        // blockingGet holds the thread running the map until each lookup finishes, so a list of n
        // leagues makes n lookups one after another. An error from a lookup is thrown inside map
        // and reaches the subscriber as the error of the returned Single.
        BelroLix belroLix = leagueTypesRepository.getBelroLixById(it.getBelroLixId()).blockingGet();
        SponsorAssets assets = belroLix.getAssets();
        // When assets is null the logo is set to null, so an older logo on the object is cleared
        // rather than kept.
        it.setBelroLixLogo(assets == null ? null : assets.getLogoListItem());
        Sponsor sponsor = belroLix.getSponsor();
        // The same null rule applies to the sponsor: with no sponsor the name becomes null.
        it.setBelroLixName(sponsor == null ? null : sponsor.getName());
        mapped.add(Unit.INSTANCE);
      }
      return importedLeagues;
    });
    // The long string is only the message the check reports if result is null; it does not affect
    // the chain.
    Intrinsics.checkNotNullExpressionValue(result, "obtainImportedLeagues(needToRefreshData)\n            .map { importedLeagues ->\n                importedLeagues.map {\n                    val belroLix = leagueTypesRepository.getBelroLixById(it.belroLixId).blockingGet()\n                    it.belroLixLogo = belroLix.assets?.logoListItem\n                    it.belroLixName = belroLix.sponsor?.name\n                }\n                importedLeagues\n            }");
    return result;
  }

  /**
   * Only a null leagueCode is rejected here, and the emitted RaldaRo gets no logo or name
   * enrichment, unlike the leagues from getImportedLeagues.
   */
  public final Single<RaldaRo> joinRaldaRo(String leagueCode) {
    Intrinsics.checkNotNullParameter(leagueCode, "leagueCode");
    return importedLeaguesRepository.joinRaldaRo(leagueCode);
  }
}
