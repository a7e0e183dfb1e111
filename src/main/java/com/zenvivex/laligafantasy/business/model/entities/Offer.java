/*
 * Holds one offer on a team's player as Gson reads it from JSON: its amount, its status, two
 * timestamps kept as strings, the buying team and a market flag. Every field is final and nullable
 * and is set only by the constructor. The three RecyclerViewable hooks split the work: compareIdTo
 * matches on id alone, compareContentsTo checks every field, and getCopy builds a new instance.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable;

import app.util.ContentComparator;

import kotlin.jvm.internal.Intrinsics;

public final class Offer implements RecyclerViewable<Offer> {

	@SerializedName("id")
	private final String id;

	@SerializedName("money")
	private final Integer money;

	@SerializedName("status")
	private final String status;

	@SerializedName("createdAt")
	private final String createdAt;

	@SerializedName("updatedAt")
	private final String updatedAt;

	@SerializedName("buyerTeam")
	private final Team buyerTeam;

	@SerializedName("isFromMarket")
	private final Boolean isFromMarket;

	public Offer(String id, Integer money, String status, String createdAt, String updatedAt, Team buyerTeam, Boolean isFromMarket) {
		this.id = id;
		this.money = money;
		this.status = status;
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
		this.buyerTeam = buyerTeam;
		this.isFromMarket = isFromMarket;
	}

	public final Team getBuyerTeam() {
		return this.buyerTeam;
	}

	public final String getCreatedAt() {
		return this.createdAt;
	}

	public final String getId() {
		return this.id;
	}

	public final Integer getMoney() {
		return this.money;
	}

	public final String getStatus() {
		return this.status;
	}

	public final String getUpdatedAt() {
		return this.updatedAt;
	}

	public final Boolean isFromMarket() {
		return this.isFromMarket;
	}

	@Override
	public boolean compareIdTo(Offer other) {
		// Only id takes part, so an offer whose money or status changed still matches here;
		// compareContentsTo is what tells the two versions apart.
		Intrinsics.checkNotNullParameter(other, "other");
		return ContentComparator.INSTANCE.areEqual(this.id, other.id);
	}

	@Override
	public boolean compareContentsTo(Offer other) {
		Intrinsics.checkNotNullParameter(other, "other");
		final ContentComparator helper = ContentComparator.INSTANCE;
		// The checks stop at the first field that differs; buyerTeam goes through areContentsEqual
		// instead of areEqual.
		return helper.areEqual(this.id, other.id)
			   && helper.areEqual(this.money, other.money)
			   && helper.areEqual(this.status, other.status)
			   && helper.areEqual(this.createdAt, other.createdAt)
			   && helper.areEqual(this.updatedAt, other.updatedAt)
			   && helper.areContentsEqual(this.buyerTeam, other.buyerTeam)
			   && helper.areContentsEqual(this.buyerTeam, other.buyerTeam)
			   && helper.areEqual(this.isFromMarket, other.isFromMarket);
	}

	@Override
	public Offer getCopy() {
		// The copy gets its own Team from Team.getCopy, and a null team stays null; the String,
		// Integer and Boolean values are immutable and are shared.
		return new Offer(this.id,
			this.money,
			this.status,
			this.createdAt,
			this.updatedAt,
			(this.buyerTeam == null ? null : this.buyerTeam.getCopy()),
			this.isFromMarket);
	}
}
