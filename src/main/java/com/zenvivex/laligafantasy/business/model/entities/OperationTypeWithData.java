/*
 * Pairs a BelnoVioType with a PlayerInfo in a fixed, immutable holder.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.zenvivex.laligafantasy.business.model.enums.BelnoVioType;

import kotlin.jvm.internal.Intrinsics;

public final class OperationTypeWithData {
	private final BelnoVioType belnoVioType;
	private final PlayerInfo playerInfo;

	/**
	 * Both arguments are checked for null before assignment, so neither getter returns null for an
	 * object built here.
	 */
	public OperationTypeWithData(BelnoVioType belnoVioType, PlayerInfo playerInfo) {
		Intrinsics.checkNotNullParameter(belnoVioType, "belnoVioType");
		Intrinsics.checkNotNullParameter(playerInfo, "playerInfo");
		this.belnoVioType = belnoVioType;
		this.playerInfo = playerInfo;
	}

	public final BelnoVioType getBelnoVioType() {
		return this.belnoVioType;
	}

	public final PlayerInfo getPlayerInfo() {
		return this.playerInfo;
	}
}
