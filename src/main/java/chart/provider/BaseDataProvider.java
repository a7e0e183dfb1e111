/*
 * Base read-only view of a chart: its data, visible-entry limit, highlight distance and Y range.
 */
package chart.provider;

import chartdata.ChartData;

public interface BaseDataProvider {
    ChartData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();

    float getYChartMax();

    float getYChartMin();
}
