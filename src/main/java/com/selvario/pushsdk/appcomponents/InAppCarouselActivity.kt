/*
 * Presents a carousel as an in-app message: on creation it marks this notification as viewed, lets
 * the pager size to its content, and wires and reveals the close button.
 */
package com.selvario.pushsdk.appcomponents

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.selvario.pushsdk.R

class InAppCarouselActivity : CarouselActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        carouselViewModel.updateInAppMessageViewedStatus(listOf(notificationId), true)

        val viewPager = findViewById<ViewPager2>(R.id.pager)!!
        val layoutParams = viewPager.layoutParams
        // WRAP_CONTENT lets the pager take its height from the images rather than from the layout.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewPager.layoutParams = layoutParams

        binding.closeButtonCarousel.setOnClickListener { close() }
        showInAppCarouselClose()
    }

}
