/*
 * Title and description pair read from JSON, both final and nullable. The no-argument constructor
 * routes through the masked constructor to produce an instance with both fields null.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FantasticPrizesInfo {

	@SerializedName("title")
	private final String title;

	@SerializedName("description")
	private final String description;

	public FantasticPrizesInfo(String title, String description) {
		this.title = title;
		this.description = description;
	}

	public final String getDescription() {
		return this.description;
	}

	public final String getTitle() {
		return this.title;
	}

	// Default-argument constructor: bits set in the mask replace the matching argument with null
	public FantasticPrizesInfo(String title, String description, int mask, DefaultConstructorMarker marker) {
		// Bit 1 nulls title and bit 2 nulls description; mask 2 keeps the given title and drops
		// the description.
		this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : description);
	}

	public FantasticPrizesInfo() {
		// 3 sets both bits, so both fields start null.
		this(null, null, 3, null);
	}
}
