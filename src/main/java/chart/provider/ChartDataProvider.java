/*
 * Adds touch highlighting and the visible X range to BaseDataProvider. Its getData narrows the
 * return type to BarLineScatterCandleBubbleData, which compiles only because that type is a
 * ChartData subtype.
 */
package chart.provider;

import chartdata.BarLineScatterCandleBubbleData;
import highlight.Highlight;
import highlighter.Highlighter;

public interface ChartDataProvider extends BaseDataProvider {
    Highlight getHighlightByTouchPoint(Highlighter.Position position);

    BarLineScatterCandleBubbleData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();

    boolean isHighlightPossible(Highlighter.Position position);
}
