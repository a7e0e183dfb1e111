package core.fantasy.base;

import com.zenvivex.laligafantasy.R;

/** Attribute arrays of the custom views (values of R.styleable, declared in res/values/attrs.xml). */
public final class Styleable {
    public static final int[] fantasyPlayerCardAttrs = R.styleable.FantasyPlayerCard;
}
