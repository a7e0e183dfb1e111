/*
 * Hosts an inflated tab layout whose root is the tab strip itself, exposed through viewBinding;
 * tabs can be filled from a ViewPager and selected by position.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.binding.CustomTabLayoutBinding

class FantasyTabLayout(context: Context, attrs: AttributeSet)
	: FrameLayout(context, attrs) {

	private var binding: CustomTabLayoutBinding? = null

	val viewBinding: CustomTabLayoutBinding
		get() = binding!!

	init { inflateLayout(context) }

	private fun inflateLayout(context: Context) {
		binding = CustomTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
	}

	fun selectTabAt(selectedTabPosition: Int) = also {
		// Positions at or past tabCount are ignored; setupWithViewPager rebuilds the tabs, so
		// select only after attaching a pager.
		if (selectedTabPosition < viewBinding.root.tabCount)
			viewBinding.root.selectTab(viewBinding.root.getTabAt(selectedTabPosition))
	}

	fun attachViewPager(
		viewPager: ViewPager
	) = also {
		viewBinding.root.setupWithViewPager(viewPager)
	}

}
