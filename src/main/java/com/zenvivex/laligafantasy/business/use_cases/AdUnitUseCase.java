/*
 * Chooses which app ad unit to show for the current league. getAdUnitBySponsor takes the ad unit
 * straight from a fantastic league's embedded sponsor. For an ordinary league it fetches the
 * sponsor by id from the sponsors repository. Any failure on either path switches to the full
 * sponsor list.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.AppEntity;
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague;
import com.zenvivex.laligafantasy.business.model.entities.BelroLix;
import com.zenvivex.laligafantasy.business.model.entities.Sponsor;
import com.zenvivex.laligafantasy.business.model.entities.SponsorAdSlugs;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsorData;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.core.data.source.repository.sponsors.SponsorsRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class AdUnitUseCase {

    // Repositories
    private final CurrentLeaguesRepository currentLeaguesRepository;
    /**
     * Used twice: by id for ordinary leagues, and as the full list for the fallback.
     */
    private final SponsorsRepository sponsorsRepository;

    @Inject public AdUnitUseCase(CurrentLeaguesRepository currentLeaguesRepository,
                                 SponsorsRepository sponsorsRepository) {
        Intrinsics.checkNotNullParameter(currentLeaguesRepository, "currentLeaguesRepository");
        Intrinsics.checkNotNullParameter(sponsorsRepository, "sponsorsRepository");
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.sponsorsRepository = sponsorsRepository;
    }

    /**
     * Resolves the app ad unit of the current league's sponsor. On any error it falls back to
     * the first known sponsor's ad unit, or to an empty one when there is none.
     */
    public final Single<AppEntity> getAdUnitBySponsor() {
        AdUnitUseCase auuc = this;
        Single u1 = this.currentLeaguesRepository.getCurrentLeague().flatMap((currentLeague -> {
            Intrinsics.checkNotNullParameter(currentLeague, "currentLeague");
            Single result;
            // Fantastic leagues carry their sponsor inline, so this branch makes no repository
            // call.
            if (currentLeague.isFantastic()) {
                TorneRo torneRo = currentLeague.getTorneRo();
                // Each checkNotNull throws NullPointerException on null. RxJava turns that throw
                // inside flatMap into an error, so a missing link anywhere in the chain lands in
                // the fallback instead of crashing.
                Intrinsics.checkNotNull(torneRo);

                // getFenveRel() is not null-checked; a null there also throws and also ends in the
                // fallback.
                FantasticSponsor fantasticSponsor = torneRo.getFenveRel().getFantasticSponsor();
                Intrinsics.checkNotNull(fantasticSponsor);

                FantasticSponsorData fantasticSponsorData = fantasticSponsor.getData();
                Intrinsics.checkNotNull(fantasticSponsorData);

                SponsorAdSlugs fantasticSponsorDataSponsorAdSlugs = fantasticSponsorData.getSponsorAdSlugs();
                Intrinsics.checkNotNull(fantasticSponsorDataSponsorAdSlugs);

                AppEntity fantasticSponsorDataSponsorAdSlugsApp = fantasticSponsorDataSponsorAdSlugs.getApp();
                Intrinsics.checkNotNull(fantasticSponsorDataSponsorAdSlugsApp);
                // The value is already resolved, so it is wrapped directly instead of being
                // fetched.
                result = Single.just(fantasticSponsorDataSponsorAdSlugsApp);
            } else {
                SponsorsRepository sponsorsRepository = auuc.sponsorsRepository;
                // An ordinary league needs a league, its BelroLix and a sponsor; any null throws
                // and is recovered the same way as above.
                FantasyLeague fantasyLeague = currentLeague.getFantasyLeague();
                Intrinsics.checkNotNull(fantasyLeague);
                BelroLix fantasyBelroLix = fantasyLeague.getBelroLix();
                Intrinsics.checkNotNull(fantasyBelroLix);
                Sponsor fantasyBelroLixSponsor = fantasyBelroLix.getSponsor();
                Intrinsics.checkNotNull(fantasyBelroLixSponsor);
                // Only the sponsor id comes from the league; the ad slugs come from the freshly
                // fetched sponsor.
                result = sponsorsRepository.getSponsorById(fantasyBelroLixSponsor.getId()).map((sponsor -> {
                    Intrinsics.checkNotNullParameter(sponsor, "it");
                    SponsorAdSlugs fetchedSponsorAdSlugs = sponsor.getSponsorAdSlugs();
                    AppEntity adSlug;
                    if (fetchedSponsorAdSlugs == null) {
                        adSlug = null;
                    } else {
                        adSlug = fetchedSponsorAdSlugs.getApp();
                    }
                    // Missing slugs or app are not errors here: they yield an empty AppEntity, so
                    // the fallback is not reached for them.
                    return adSlug == null ? new AppEntity(null, null, null, null, 15, null) : adSlug;
                }));
            }
            return result;
        })).onErrorResumeNext((error -> {
            Intrinsics.checkNotNullParameter(error, "it");
            return auuc.sponsorsRepository.get().map((sponsors -> {
                Intrinsics.checkNotNullParameter(sponsors, "it");
                AppEntity adSlug;
                // With no sponsors at all, the result is an empty AppEntity.
                if (sponsors.isEmpty()) {
                    adSlug = new AppEntity(null, null, null, null, 15, null);
                } else {
                    // Only the first sponsor in list order is consulted. For example, for [A, B]
                    // where A lacks slugs, the result is empty even if B has an app.
                    SponsorAdSlugs noSponsoredSponsorAdSlugs = sponsors.get(0).getSponsorAdSlugs();
                    if (noSponsoredSponsorAdSlugs == null) {
                        adSlug = null;
                    } else {
                        adSlug = noSponsoredSponsorAdSlugs.getApp();
                    }
                    if (adSlug == null) {
                        adSlug = new AppEntity(null, null, null, null, 15, null);
                    }
                }
                return adSlug;
            }));
        }));
        // This throws if the chain is null; the long string is only the message for that case.
        Intrinsics.checkNotNullExpressionValue(u1, "currentLeaguesRepository.getCurrentLeague()\n            .flatMap { currentLeague ->\n                if (currentLeague.isFantastic())\n                    Single.just(currentLeague.torneRo!!.fenveRel.fantasticSponsor!!.data!!.sponsorAdSlugs!!.app!!)\n                else\n                    sponsorsRepository.getSponsorById(currentLeague.fantasyLeague!!.belroLix!!.sponsor!!.id)\n                        .map { it.sponsorAdSlugs?.app ?: AppEntity() }\n            }\n            .onErrorResumeNext {\n                sponsorsRepository.get()\n                    .map {\n                        if (it.isEmpty())\n                            AppEntity()\n                        else\n                            it[0].sponsorAdSlugs?.app ?: AppEntity()\n                    }\n            }");
        return u1;
    }
}
