/*
 * Holds a market value tied to a player and a fixture, as read from JSON: a numeric record id, the
 * fixture and player ids, the value, and creation and update timestamps as strings. All fields are
 * final and nullable. The masked constructor fills in null for omitted arguments, and the
 * no-argument constructor uses it to build an all-null instance, which Gson can use as a normal
 * constructor.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FantasticPlayerFixtureValues {

	@SerializedName("createdAt")
	private final String createdAt;

	@SerializedName("fixtureId")
	private final String fixtureId;

	@SerializedName("id")
	private final Integer id;

	@SerializedName("marketValue")
	private final Integer marketValue;

	@SerializedName("playerId")
	private final String playerId;

	@SerializedName("updatedAt")
	private final String updatedAt;

	public FantasticPlayerFixtureValues(String createdAt,
										String fixtureId,
										Integer id,
										Integer marketValue,
										String playerId,
										String updatedAt) {
		this.createdAt = createdAt;
		this.fixtureId = fixtureId;
		this.id = id;
		this.marketValue = marketValue;
		this.playerId = playerId;
		this.updatedAt = updatedAt;
	}

	public final String getCreatedAt() {
		return this.createdAt;
	}

	public final String getFixtureId() {
		return this.fixtureId;
	}

	public final Integer getId() {
		return this.id;
	}

	public final Integer getMarketValue() {
		return this.marketValue;
	}

	public final String getPlayerId() {
		return this.playerId;
	}

	public final String getUpdatedAt() {
		return this.updatedAt;
	}

	// Default-argument constructor: bits set in the mask replace the matching argument with null
	public FantasticPlayerFixtureValues(String createdAt,
										String fixtureId,
										Integer id,
										Integer marketValue,
										String playerId,
										String updatedAt,
										int mask,
										DefaultConstructorMarker marker) {
		// Mask bits map to arguments in order: 1 createdAt, 2 fixtureId, 4 id, 8 marketValue, 0x10
		// playerId, 0x20 updatedAt. For example, mask 0x0A (8 | 2) turns fixtureId and marketValue
		// into null and keeps the other four.
		this((mask & 1) != 0 ? null : createdAt, (mask & 2) != 0 ? null : fixtureId, (mask & 4) != 0 ? null : id,
			(mask & 8) != 0 ? null : marketValue, (mask & 0x10) != 0 ? null : playerId, (mask & 0x20) != 0 ? null : updatedAt);
	}

	public FantasticPlayerFixtureValues() {
		// 63 is 0x3F, with all six bits set, so every field starts null.
		this(null, null, null, null, null, null, 63, null);
	}
}
