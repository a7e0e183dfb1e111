/*
 * One activity entry for a team, read from JSON: a numeric id, the team id, a type string, a
 * createdAt string and a nested operation under the "data" key. Lists use it through
 * RecyclerViewable: identity by id, content equality over the scalar fields plus two values of the
 * operation, and a copy. Comparable orders entries by the createdAt text. Every field is final and
 * nullable, and the masked and no-argument constructors together give an all-null instance.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic;

import com.google.gson.annotations.SerializedName;
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable;

import app.util.ContentComparator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TorneRoActivity implements RecyclerViewable<TorneRoActivity>, Comparable<TorneRoActivity> {

	@SerializedName("id")
	private final Integer id;

	@SerializedName("teamId")
	private final Integer teamId;

	@SerializedName("type")
	private final String type;

	@SerializedName("createdAt")
	private final String createdAt;

	@SerializedName("data")
	private final TorneRoActivityOperation operationData;

	public TorneRoActivity(Integer id, Integer teamId, String type, String createdAt, TorneRoActivityOperation operationData) {
		this.id = id;
		this.teamId = teamId;
		this.type = type;
		this.createdAt = createdAt;
		this.operationData = operationData;
	}

	public final String getCreatedAt() {
		return this.createdAt;
	}

	public final Integer getId() {
		return this.id;
	}

	public final TorneRoActivityOperation getOperationData() {
		return this.operationData;
	}

	public final Integer getTeamId() {
		return this.teamId;
	}

	public final String getType() {
		return this.type;
	}

	@Override
	public boolean compareIdTo(TorneRoActivity other) {
		Intrinsics.checkNotNullParameter(other, "other");
		// Only id decides identity, so two entries with equal ids match here even if their type or
		// data differ.
		return ContentComparator.INSTANCE.areEqual(this.id, other.id);
	}

	/**
	 * Of operationData only torreMexId and operationValue are compared. A null operationData
	 * is treated the same as an operation whose torreMexId and operationValue are both null.
	 */
	@Override
	public boolean compareContentsTo(TorneRoActivity other) {
		Intrinsics.checkNotNullParameter(other, "other");
		final ContentComparator helper = ContentComparator.INSTANCE;
		// The fields are checked in the order written, and evaluation stops at the first mismatch.
		return helper.areEqual(this.id, other.id)
			   && helper.areEqual(this.teamId, other.teamId)
			   && helper.areEqual(this.type, other.type)
			   && helper.areEqual(this.createdAt, other.createdAt)
			   && helper.areEqual((this.operationData == null ? null : this.operationData.getTorreMexId()),
									(other.operationData == null ? null : other.operationData.getTorreMexId()))
			   && helper.areEqual((this.operationData == null ? null : this.operationData.getOperationValue()),
									(other.operationData == null ? null : other.operationData.getOperationValue()));
	}

	@Override
	public TorneRoActivity getCopy() {
		// operationData is passed by reference, so the copy shares the same operation object with
		// the original.
		return new TorneRoActivity(this.id,
			this.teamId,
			this.type,
			this.createdAt,
			this.operationData);
	}

	@Override
	public int compareTo(TorneRoActivity other) {
		Intrinsics.checkNotNullParameter(other, "other");
		// Ordering uses the createdAt strings as they are; null values are handed to
		// compareStrings unchanged.
		return ContentComparator.INSTANCE.compareStrings(this.createdAt, other.createdAt);
	}

	// Default-argument constructor: bits set in the mask replace the matching argument with null
	public TorneRoActivity(Integer id, Integer teamId, String type, String createdAt,
								   TorneRoActivityOperation operationData, int mask, DefaultConstructorMarker marker) {
		// Mask bits map to arguments in order: 1 id, 2 teamId, 4 type, 8 createdAt, 0x10
		// operationData. For example, mask 0x11 nulls id and operationData and keeps teamId, type
		// and createdAt.
		this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : teamId, (mask & 4) != 0 ? null : type,
			(mask & 8) != 0 ? null : createdAt, (mask & 0x10) != 0 ? null : operationData);
	}

	public TorneRoActivity() {
		// 31 is 0x1F, with all five bits set, so every field starts null.
		this(null, null, null, null, null, 31, null);
	}
}
