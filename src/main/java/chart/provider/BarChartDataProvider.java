/*
 * Read-only view of a bar chart's data and of its shadow, value-placement and full-bar highlight
 * switches.
 */
package chart.provider;

import chartdata.BarData;

public interface BarChartDataProvider extends ChartDataProvider {
    BarData getBarData();

    boolean isDrawBarShadowEnabled();

    boolean isDrawValueAboveBarEnabled();

    boolean isHighlightFullBarEnabled();
}
