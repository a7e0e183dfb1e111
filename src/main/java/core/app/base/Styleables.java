package core.app.base;

import com.zenvivex.laligafantasy.R;

/** Attribute arrays of the custom views (values of R.styleable, declared in res/values/attrs.xml). */
public final class Styleables {
    public static final int[] FantasyFavoriteProgressButton = R.styleable.FantasyFavoriteProgressButton;
    public static final int[] FantasyProgressText = R.styleable.FantasyProgressText;
}
