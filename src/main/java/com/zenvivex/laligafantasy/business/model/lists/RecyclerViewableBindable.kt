/*
 * Joins diffing and copying with self-inflation and binding, typed to the implementing class.
 */
package com.zenvivex.laligafantasy.business.model.lists

interface RecyclerViewableBindable<T : RecyclerViewableBindable<T>> : RecyclerViewable<T>, Bindable
