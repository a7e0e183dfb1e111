/*
 * Carries the operation type and the optional values that toSuccessMessage fills into success
 * text.
 */
package app.ui.messages

import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes

data class BelnoVioSuccessData(
    val operationType: BelnoVioTypes,
    val playerName: String?,
    val playerOwnerManagerName: String? = null,
    val salePrice: Int? = null
)
