/*
 * Base for comparable, copyable list items that carry a mutable selection flag.
 */
package com.zenvivex.laligafantasy.business.model.lists

import java.io.Serializable

abstract class RecyclerViewableSelectable<T>(var isSelected: Boolean) : RecyclerViewable<T>, Serializable
