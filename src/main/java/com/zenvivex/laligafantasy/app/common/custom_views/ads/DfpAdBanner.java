/*
 * Banner-sized ad view: it only supplies the standard AdSize.BANNER slot and the "BANNER" logger
 * tag to BaseDfpAdView, which does the rest. The companion object has no members.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DfpAdBanner
		extends BaseDfpAdView
{
	public static final Companion Companion = new Companion(null);

	public DfpAdBanner(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected AdSize getAdSize()
	{
		return AdSize.BANNER;
	}

	@Override
	protected String getLoggerTag()
	{
		return "BANNER";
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
