// Stand-in for MPAndroidChart LineChart (not served): a plain View that draws its one data set as a line (and fill),
// with the formatted labels of the x axis and the right axis. Member names are the obfuscated ones the app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import v7.b_2;
import y7.i_2;
import y7.j_2;
import y7.k_2;
import z7.e_2;

public class LineChart extends View {
    /** A chart part that can be switched off and has a text style (legend, description, axes). */
    public static class Component {
        boolean enabled = true;
        int textColor = Color.BLACK;
        float textSizeDp = 10f;
        Typeface typeface;

        public void g(boolean enabled) {
            this.enabled = enabled;
        }

        public void h(int color) {
            textColor = color;
        }

        public void i(float sizeDp) {
            textSizeDp = sizeDp;
        }

        public void j(Typeface typeface) {
            this.typeface = typeface;
        }
    }

    /** An axis: its labels come from the formatter set with M. */
    public static class Axis extends Component {
        e_2 formatter;

        /** Grid and axis-line styling: this chart draws no grid or axis lines. */
        public void G(int color) {
        }

        public void H(boolean enabled) {
        }

        public void I(boolean enabled) {
        }

        public void J(boolean enabled) {
        }

        public void l(float lineLength, float spaceLength, float phase) {
        }

        public void M(e_2 formatter) {
            this.formatter = formatter;
        }

        String label(float value) {
            return formatter != null ? formatter.d(value) : String.valueOf(value);
        }
    }

    private final Component legend = new Component();
    private final Axis xAxis = new Axis();
    private final x7.i_2 axisLeft = new x7.i_2();
    private final x7.i_2 axisRight = new x7.i_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The description is kept but onDraw never draws it, whereas MPAndroidChart draws the text of
     * an enabled description.
     */
    private Component description = new Component();
    private String noDataText = "No chart data available.";
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float extraLeftOffset;
    private float extraRightOffset;
    private j_2 data;
    private float phaseX = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Component getDescription() {
        return description;
    }

    public void setDescription(Component description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /** This chart handles no touch, so there is nothing to switch. */
    public void setTouchEnabled(boolean enabled) {
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** Extra space in dp left of the plot. */
    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public void setExtraLeftOffset(float offsetDp) {
        extraLeftOffset = offsetDp;
    }

    /** Extra space in dp right of the plot. */
    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public void setExtraRightOffset(float offsetDp) {
        extraRightOffset = offsetDp;
    }

    public Component getLegend() {
        return legend;
    }

    public Axis getXAxis() {
        return xAxis;
    }

    public x7.i_2 getAxisLeft() {
        return axisLeft;
    }

    public x7.i_2 getAxisRight() {
        return axisRight;
    }

    public void setData(j_2 data) {
        this.data = data;
    }

    /** animateX: reveals the line from left to right over durationMillis. */
    public void f(int durationMillis, b_2 easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // Only the right axis is laid out and labelled, and only with its lowest and highest
        // values. The left axis from getAxisLeft is never drawn, whereas MPAndroidChart draws each
        // enabled axis.
        Axis yAxis = axisRight;
        k_2 set = data == null ? null : data.getDataSet();
        List<i_2> entries = set == null ? null : set.getEntries();
        if (entries == null || entries.isEmpty()) {
            style(legend, density);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (i_2 e : entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
        }
        float pad = 4 * density;
        float left = getPaddingLeft() + extraLeftOffset * density;
        float right = getWidth() - getPaddingRight() - extraRightOffset * density;
        float top = getPaddingTop() + pad;
        float bottom = getHeight() - getPaddingBottom() - pad;
        String minLabel = null, maxLabel = null;
        if (yAxis.enabled) {
            style(yAxis, density);
            minLabel = yAxis.label(minY);
            maxLabel = yAxis.label(maxY);
            right -= Math.max(paint.measureText(minLabel), paint.measureText(maxLabel)) + pad;
        }
        if (xAxis.enabled) {
            style(xAxis, density);
            bottom -= paint.getTextSize() + pad;
        }
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;
        int shown = Math.max(1, Math.round(entries.size() * phaseX));
        Path line = new Path();
        for (int n = 0; n < shown; n++) {
            i_2 e = entries.get(n);
            float px = left + (e.getX() - minX) / spanX * (right - left);
            float py = bottom - (e.getY() - minY) / spanY * (bottom - top);
            if (n == 0) line.moveTo(px, py);
            else line.lineTo(px, py);
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(left + (entries.get(shown - 1).getX() - minX) / spanX * (right - left), bottom);
            fill.lineTo(left + (entries.get(0).getX() - minX) / spanX * (right - left), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        if (yAxis.enabled) {
            style(yAxis, density);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(maxLabel, right + pad, top + paint.getTextSize(), paint);
            canvas.drawText(minLabel, right + pad, bottom, paint);
        }
        if (xAxis.enabled) {
            style(xAxis, density);
            paint.setTextAlign(Paint.Align.CENTER);
            // step is size/5 rounded up, so at most five x labels appear: for example, 12 entries
            // give step 3 and labels at entries 0, 3, 6 and 9. MPAndroidChart spaces its labels by
            // the axis label count and granularity instead.
            int step = Math.max(1, (entries.size() + 4) / 5);
            for (int n = 0; n < entries.size(); n += step) {
                float x = entries.get(n).getX();
                canvas.drawText(xAxis.label(x), left + (x - minX) / spanX * (right - left), getHeight() - getPaddingBottom() - pad, paint);
            }
        }
    }

    private void style(Component component, float density) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(component.textColor);
        paint.setTextSize(component.textSizeDp * density);
        paint.setTypeface(component.typeface);
    }
}
