// Stand-in for MPAndroidChart YAxis (imported from package x7), with its AxisDependency enum a_2.
package x7;

import com.github.mikephil.charting.charts.LineChart;

public class i_2 extends LineChart.Axis {
    public enum a_2 {
        LEFT,
        RIGHT
    }

    /** Y-range settings this chart does not apply: its range is that of the data. */
    public void c0(boolean enabled) {
    }

    public void d0(float percent) {
    }
}
