// Stand-in for MPAndroidChart LineDataSet (imported from package y7): the entries of a line, its colour and its fill.
package y7;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    private final List<i_2> entries;
    private int color = 0xFF8CEAFF;
    private boolean drawFilled;
    private int fillColor = 0xFF8CEAFF;
    private int fillAlpha = 85;

    public k_2(List<i_2> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    public List<i_2> getEntries() {
        return entries;
    }

    /** Axis dependency: with one data set it does not change the drawing. */
    public void o0(x7.i_2.a_2 dependency) {
    }

    /** Circle and value drawing switches (the code turns both off): this chart draws only the line and its fill. */
    public void z0(boolean enabled) {
    }

    public void A0(boolean enabled) {
    }

    /** Draw the area under the line. */
    public void w0(boolean enabled) {
        drawFilled = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    /** Fill alpha, 0 to 255. */
    public void x0(int alpha) {
        fillAlpha = alpha;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    /** Fill colour. */
    public void y0(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    /** Line colour. */
    public void p0(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
