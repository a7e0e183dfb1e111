package core.app.base;

import com.zenvivex.laligafantasy.R;

/** View ids of the app, under the names its callers use (values of R.id). */
public final class ViewIds {
    public static final int ivFavoriteProgressButtonIcon = R.id.ivFavoriteProgressButtonIcon;
    public static final int tvFavoriteProgressButtonText = R.id.tvFavoriteProgressButtonText;
}
