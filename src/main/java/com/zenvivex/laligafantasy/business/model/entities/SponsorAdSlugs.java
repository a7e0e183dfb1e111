/*
 * Serializable, mutable wrapper around one AppEntity read from the "app" JSON key; it can be
 * created empty and filled in later through setApp.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public final class SponsorAdSlugs implements Serializable {

	@SerializedName("app")
	private AppEntity app;

	public SponsorAdSlugs(AppEntity app) {
		this.app = app;
	}

	public final AppEntity getApp() {
		return this.app;
	}

	public final void setApp(AppEntity appEntity) {
		this.app = appEntity;
	}

	// Default-argument constructor: bits set in the mask replace the matching argument with null
	public SponsorAdSlugs(AppEntity app, int mask, DefaultConstructorMarker marker) {
		// When bit 1 of the mask is set, the given app is dropped, so mask 1 from the no-argument
		// constructor leaves app null.
		this((mask & 1) != 0 ? null : app);
	}

	public SponsorAdSlugs() {
		this(null, 1, null);
	}
}
