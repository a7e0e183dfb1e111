package com.zenvivex.laligafantasy.business.navigation.fragment

/**
 * What a fragment screen is created with: its input (for example an Intent of extras or the item
 * the page shows).
 */
data class FragmentNavigationData<T>(val input: T)
