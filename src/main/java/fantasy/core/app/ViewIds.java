package fantasy.core.app;

import com.zenvivex.laligafantasy.R;

/** View ids of the app, under the names its callers use (values of R.id). */
public final class ViewIds {
    public static final int btnSave = R.id.btnSave;
    public static final int ibBack = R.id.ibBack;
    public static final int tietEnterLeagueNameDescription = R.id.tietEnterLeagueNameDescription;
}
