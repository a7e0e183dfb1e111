/*
 * Common type that lets notification rows and section titles share one RecyclerViewable list.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

interface MelroNixItem : RecyclerViewable<MelroNixItem>
