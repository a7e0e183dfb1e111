package app.core.data.domain.repository.currentleagues;

import app.currentleague.CurrentLeagueRepository;
import app.league2.LeagueRepository2;
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague;
import com.zenvivex.laligafantasy.business.model.entities.League;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import com.zenvivex.laligafantasy.business.model.errors.LeagueIdNotFoundException;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's leagues (cached by LeagueRepository2) together with the one currently selected (kept
 * by CurrentLeagueRepository).
 */
@Singleton
public final class CurrentLeaguesRepository {

    private final LeagueRepository2 leagues;
    private final CurrentLeagueRepository current;

    @Inject
    public CurrentLeaguesRepository(LeagueRepository2 leagues, CurrentLeagueRepository current) {
        this.leagues = leagues;
        this.current = current;
    }

    /** From memory, or from the server when memory holds none. */
    public Single<List<League>> getAllLeagues() {
        return leagues.getLeagues().map(ArrayList<League>::new);
    }

    public Single<League> getCurrentLeague() {
        return current.getCurrentLeague();
    }

    public Single<String> getCurrentLeagueId() {
        return current.getCurrentLeagueId();
    }

    /** Selects one of the user's leagues; an id of none of them fails with LeagueIdNotFoundException. */
    public Single<OperationState> setCurrentLeague(String leagueId) {
        return leagues.getLeagues().flatMap(all -> {
            for (FantasyLeague league : all) {
                if (leagueId.equals(league.getLeagueId())) return current.setCurrentLeague(league);
            }
            return Single.<League>error(new LeagueIdNotFoundException());
        }).map(league -> OperationState.SUCCESS);
    }

    public Single<OperationState> saveCurrentLeagueId(String leagueId) {
        return setCurrentLeague(leagueId);
    }

    /** Drops the cached leagues when subscribed; the next read asks the server. */
    public Single<OperationState> resetMemory() {
        return Single.fromCallable(() -> {
            leagues.clearCache();
            return OperationState.SUCCESS;
        });
    }

    public Single<OperationState> invalidate() {
        return resetMemory();
    }

    /** Drops the cached leagues at once, before any subscription. */
    public void clearCurrentLeagues() {
        leagues.clearCache();
    }

    /** Drops the cached leagues and forgets the current league, at once. */
    public void invalidateAll() {
        leagues.clearCache();
        current.clearCurrentLeague().blockingGet();
    }

    /** Reloads the leagues from the server. */
    public Single<OperationState> refreshCurrentLeagues() {
        return resetMemory().flatMap(done -> getAllLeagues()).map(all -> OperationState.SUCCESS);
    }
}
