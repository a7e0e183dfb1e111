/*
 * Chart data provider that also exposes its data as LineData for line charts.
 */
package chart.provider;

import chartdata.LineData;

public interface LineChartDataProvider extends ChartDataProvider {
    LineData getLineData();
}
