/*
 * Draws 150 snowflakes over an ImageView and keeps redrawing them. onSizeChanged builds the flake
 * list for the new width and height, with every flake sharing one white, filled, anti-aliased
 * Paint (flag 1). onDraw draws the image, then each flake, then posts invalidateRunnable 5 ms
 * later. The next invalidate triggers onDraw again, so the loop repeats while the view stays
 * VISIBLE. Both steps do nothing while the view is not VISIBLE.
 */
package com.zenvivex.laligafantasy.app.christmas.views.snow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SnowView extends ImageView {
  private final Runnable invalidateRunnable = new Runnable() {
    public final void run() {
      SnowView.this.invalidate();
    }
  };
  private ArrayList<Snowflake> snowflakes;

  public SnowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attrs, "attrs");
  }

  private final void createSnowflakes(int width, int height) {
    if (this.getVisibility() == VISIBLE) {
      Paint p = new Paint(1);
      p.setColor(Color.WHITE);
      p.setStyle(Style.FILL);
      // A new list replaces any earlier one, so a size change discards the old flakes instead of
      // adding to them.
      this.snowflakes = new ArrayList();
      int i = 0;

      for(int count = 150; i < count; ++i) {
        ArrayList<Snowflake> flakes = this.snowflakes;
        if (flakes == null) {
          Intrinsics.throwUninitializedPropertyAccessException("snowflakes");
          throw null;
        }

        flakes.add(Snowflake.Companion.create(width, height, p));
      }
    }
  }

  protected void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    super.onDraw(canvas);
    if (this.getVisibility() == VISIBLE) {
      // The list is assigned only in createSnowflakes; if it was never built, the Kotlin check
      // throws instead of drawing nothing.
      ArrayList<Snowflake> flakes = this.snowflakes;
      if (flakes == null) {
        Intrinsics.throwUninitializedPropertyAccessException("snowflakes");
        throw null;
      }

      Iterator<Snowflake> iterator = flakes.iterator();

      while(iterator.hasNext()) {
        Snowflake snowflake = (Snowflake)iterator.next();
        snowflake.draw(canvas);
      }

      this.getHandler().postDelayed(this.invalidateRunnable, 5L);
    }
  }

  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (this.getVisibility() == VISIBLE) {
      // Flakes are rebuilt only when width or height really changes; a report of 1080x1920 after
      // 1080x1920 keeps the current flakes.
      if (w != oldw || h != oldh) {
        this.createSnowflakes(w, h);
      }
    }
  }
}
