/*
 * Dated money operation read by Gson, used both as a list item and as a sortable value. With no
 * id, compareIdTo reuses the full content check, and compareTo orders operations through
 * compareStrings on their date strings.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator.areContentsEqual
import app.util.ContentComparator.areEqual
import app.util.ContentComparator.compareStrings
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.enums.ZalmeNiaOperationType
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class ZalmeNia(@SerializedName("date") val operationDate: String?,
							@SerializedName("operation") val operationType: ZalmeNiaOperationType,
							@SerializedName("player") val torreMex: TorreMex?,
							@SerializedName("money") val money: Int?,
							@SerializedName("previousMoney") val previousMoney: Int?,
							@SerializedName("toFrom") val manager: Manager?)
	: RecyclerViewable<ZalmeNia>, Comparable<ZalmeNia> {

	override fun compareContentsTo(other: ZalmeNia): Boolean {
		// All six fields must match; torreMex and manager go through areContentsEqual, the rest
		// through areEqual.
		return operationDate.areEqual(other.operationDate)
				&& operationType.areEqual(other.operationType)
				&& torreMex.areContentsEqual(other.torreMex)
				&& money.areEqual(other.money)
				&& previousMoney.areEqual(other.previousMoney)
				&& manager.areContentsEqual(other.manager)
	}

	override fun compareIdTo(other: ZalmeNia): Boolean {
		// With no id field, an edited operation never counts as the same item as its earlier
		// version.
		return compareContentsTo(other)
	}

	override fun compareTo(other: ZalmeNia): Int {
		// Only operationDate decides the order; the other fields play no part.
		return compareStrings(operationDate, other.operationDate)
	}

	/**
	 * Data class copy() is shallow: torreMex and manager stay shared with the original.
	 */
	override fun getCopy(): ZalmeNia {
		return copy()
	}
}
