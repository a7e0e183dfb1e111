/*
 * Each constant holds the same int as the R.id field of the same name, so callers refer to these
 * views through ViewIds rather than through R.
 */
package core.shared.app;

import com.zenvivex.laligafantasy.R;

/** View ids of the app, under the names its callers use (values of R.id). */
public final class ViewIds {
    public static final int civUserImage = R.id.civUserImage;
    public static final int ivCurrentDivision = R.id.ivCurrentDivision;
    public static final int ivNextDivision = R.id.ivNextDivision;
    public static final int ivPreviousDivision = R.id.ivPreviousDivision;
    public static final int llMeanIndicator = R.id.llMeanIndicator;
    public static final int llNextDivision = R.id.llNextDivision;
    public static final int llPreviousDivision = R.id.llPreviousDivision;
    public static final int llWeeks = R.id.llWeeks;
    public static final int pbDivision = R.id.pbDivision;
    /**
     * This is the same value that the bind methods with a toolbar child look up as R.id.toolbar,
     * so ViewIds.toolbar identifies those toolbars too.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int tvCurrentDivisionName = R.id.tvCurrentDivisionName;
    public static final int tvDivisionStatus = R.id.tvDivisionStatus;
    public static final int tvDowngradePoints = R.id.tvDowngradePoints;
    public static final int tvMeanPoints = R.id.tvMeanPoints;
    public static final int tvMonth = R.id.tvMonth;
    public static final int tvNeededPoints = R.id.tvNeededPoints;
    public static final int tvUpgradePoints = R.id.tvUpgradePoints;
}
