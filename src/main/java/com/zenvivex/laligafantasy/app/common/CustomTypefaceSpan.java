/*
 * Forces one fixed Typeface on its text for both drawing and measuring, so measured size matches
 * what is drawn. When the paint's previous typeface carried bold or italic that the new one lacks,
 * those styles are imitated with fake bold and a text skew.
 */
package com.zenvivex.laligafantasy.app.common;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan
		extends TypefaceSpan
{
	private final Typeface typeface;

	public CustomTypefaceSpan(String family, Typeface type) {
		super(family);
		this.typeface = type;
	}

	private void applyTypeface(Paint p, Typeface tf) {
		int oldStyle;

		Typeface old = p.getTypeface();
		// A paint with no typeface counts as plain style, so nothing is faked.
		if (old == null) {
			oldStyle = 0;
		} else {
			oldStyle = old.getStyle();
		}
		// Holds the style bits the old typeface had but the new one lacks. For example, an old
		// BOLD_ITALIC (3) with a NORMAL (0) face gives 3, so both fake bold and skew apply, while
		// a BOLD face over BOLD gives 0.
		int fake = oldStyle & ~tf.getStyle();

		if ((fake & Typeface.BOLD) != 0) {
			p.setFakeBoldText(true);
		}

		if ((fake & Typeface.ITALIC) != 0) {
			// A skew of -0.25 leans the glyphs to imitate italic.
			p.setTextSkewX(-0.25f);
		}

		p.setTypeface(tf);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		applyTypeface(ds, typeface);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		applyTypeface(paint, typeface);
	}
}
