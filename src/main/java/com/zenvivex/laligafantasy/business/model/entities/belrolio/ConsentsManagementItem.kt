/*
 * Common row type that both the consent wrapper and the text-button items implement.
 */
package com.zenvivex.laligafantasy.business.model.entities.belrolio

import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

interface ConsentsManagementItem: RecyclerViewable<ConsentsManagementItem>
