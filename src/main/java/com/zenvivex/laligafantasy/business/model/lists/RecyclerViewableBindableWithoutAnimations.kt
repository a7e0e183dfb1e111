/*
 * Non-generic bindable item whose comparisons and copies work with any item of this interface.
 */
package com.zenvivex.laligafantasy.business.model.lists

interface RecyclerViewableBindableWithoutAnimations : RecyclerViewable<RecyclerViewableBindableWithoutAnimations>,
    Bindable
