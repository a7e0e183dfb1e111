/*
 * Gives the styleable attribute arrays of the app's custom views short constant names, so view
 * code can pass them when reading XML attributes. Each field refers to the same array object as
 * its R.styleable field, so writing to an element changes both.
 */
package app.resources;

import com.zenvivex.laligafantasy.R;

/** Attribute arrays of the custom views (values of R.styleable, declared in res/values/attrs.xml). */
public final class ResourceIds {
    /**
     * Values in a styled-attributes result are read by position with the matching
     * R.styleable.<Name>_<attr> index constants, which count within these arrays.
     */
    public static final int[] TOOLBAR_BUTTON_ATTRS = R.styleable.FantasyToolbarButtons;
    public static final int[] TOOLBAR_TYPE_ATTRS = R.styleable.FantasyToolbarType;
    public static final int[] attrIdGroups0 = R.styleable.FantasyPlayerStatusView;
    public static final int[] fantasyBubbleMessageAttrs = R.styleable.FantasyBubbleMessage;
    public static final int[] fantasyButtonAttrs = R.styleable.FantasyButton;
    public static final int[] fantasyButtonV2Attrs = R.styleable.FantasyButtonV2;
    public static final int[] fantasyCheckboxAttrs = R.styleable.FantasyCheckbox;
    public static final int[] fantasyCreateLeagueCardAttrs = R.styleable.FantasyCreateLeagueCard;
    public static final int[] fantasyDropdownButtonAttrs = R.styleable.FantasyDropdownButton;
    public static final int[] fantasyFiveStepsViewAttrs = R.styleable.FantasyFiveStepsView;
    public static final int[] formDropdownAttrs = R.styleable.FantasyFormDropdown;
    public static final int[] formFieldAttrs = R.styleable.FantasyFormField;
    public static final int[] playerPositionAttrs = R.styleable.FantasyPlayerPositionView;
    public static final int[] profilePictureAttrs = R.styleable.FantasyProfilePicture;
    public static final int[] switchItemAttrs = R.styleable.FantasySwitchItem;
    public static final int[] tableRowItemAttrs = R.styleable.FantasyTableRowItem;
}
