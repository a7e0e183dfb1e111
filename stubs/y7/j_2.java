// Stand-in for MPAndroidChart LineData (imported from package y7): the one data set a chart shows.
package y7;

import android.graphics.Typeface;

public class j_2 {
    private final k_2 dataSet;

    public j_2(k_2 dataSet) {
        this.dataSet = dataSet;
    }

    public k_2 getDataSet() {
        return dataSet;
    }

    /** Typeface and colour of value labels: this chart draws no value labels. */
    public void t(Typeface typeface) {
    }

    public void s(int color) {
    }
}
