/*
 * Medium-rectangle ad view built on BaseDfpAdView. It supplies AdSize.MEDIUM_RECTANGLE and the
 * "ROBA" logger tag to its base; the companion object has no members.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DfpAdRoba
		extends BaseDfpAdView
{
	public static final Companion Companion = new Companion(null);

	public DfpAdRoba(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public final void destroy()
	{
		finalize();
	}

	@Override
	protected AdSize getAdSize()
	{
		return AdSize.MEDIUM_RECTANGLE;
	}

	@Override
	protected String getLoggerTag()
	{
		return "ROBA";
	}

	public static final class Companion
	{
		private Companion()
		{
		}

		public Companion(DefaultConstructorMarker marker)
		{
			this();
		}
	}
}
