/*
 * Holds a user action id and its associated data string, both read from JSON and both final and
 * nullable. The masked constructor swaps chosen arguments for null, and the no-argument
 * constructor relies on it for an empty instance.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SponsoredUserAction {

	@SerializedName("userActionId")
	private final String userActionId;

	@SerializedName("userActionData")
	private final String userActionData;

	public SponsoredUserAction(String userActionId, String userActionData) {
		this.userActionId = userActionId;
		this.userActionData = userActionData;
	}

	public final String getUserActionData() {
		return this.userActionData;
	}

	public final String getUserActionId() {
		return this.userActionId;
	}

	// Default-argument constructor: bits set in the mask replace the matching argument with null
	public SponsoredUserAction(String userActionId, String userActionData, int mask, DefaultConstructorMarker marker) {
		// Bit 1 nulls userActionId and bit 2 nulls userActionData; mask 1 keeps only the given
		// data string.
		this((mask & 1) != 0 ? null : userActionId, (mask & 2) != 0 ? null : userActionData);
	}

	public SponsoredUserAction() {
		// 3 sets both bits, so both fields start null.
		this(null, null, 3, null);
	}
}
