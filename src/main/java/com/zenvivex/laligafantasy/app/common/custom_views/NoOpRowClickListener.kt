/*
 * Default row click action that ignores the click it receives.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

internal object NoOpRowClickListener: (FantasyTableRowItem) -> Unit {
	override fun invoke(rowItem: FantasyTableRowItem) {
		//  do absolutely nothing
	}
}
