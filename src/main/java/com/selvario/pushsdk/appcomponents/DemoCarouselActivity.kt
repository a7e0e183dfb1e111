/*
 * Shows a swipeable image carousel for one notification. onCreate reads the push id from the
 * intent extras and asks CarouselViewModel to load that notification's carousel data. It then
 * collects the view model's state flow, and the pager gets its adapter only once a Success
 * arrives. The close and arrow buttons finish the task or move the pager one page, and tapped
 * images go to PushSDKActivityViewModel.openUrl with this notification's id.
 */
package com.selvario.pushsdk.appcomponents

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import org.koin.java.KoinJavaComponent.inject
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.databinding.PushsdkCarouselActivityBinding
import kotlinx.coroutines.launch

internal class DemoCarouselActivity : BaseActivity(), ViewPagerAdapterInterface {

    /**
     * Assigned in onCreate before anything reads it; the non-null getter below throws if it is
     * read earlier.
     */
    private var _binding: PushsdkCarouselActivityBinding? = null

    private val carouselViewModel: CarouselViewModel by inject(CarouselViewModel::class.java)
    private val activityViewModel: PushSDKActivityViewModel by inject(PushSDKActivityViewModel::class.java)
    private lateinit var notificationId: String
    // Using lazy so it gets instantiated only when needed (when we first access it in onCreate below).
    val imageViewPagerAdapter by lazy { ImageViewPagerAdapter() }

    private fun close() {
        finishAndRemoveTask()
    }

    private val binding: PushsdkCarouselActivityBinding
        get() = _binding!!

    private fun setClickListeners() {
        try {
            binding.closeButton.setOnClickListener {
                close()
            }
            binding.rightButton.setOnClickListener {
                // Moves relative to the current page, for example from page 2 to page 3, with a
                // smooth scroll. The left button does the same with minus one.
                setPagerItem(binding.pager.currentItem + 1)
            }
            binding.leftButton.setOnClickListener {
                setPagerItem(binding.pager.currentItem - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setPagerItem(position: Int) {
        binding.pager.setCurrentItem(position, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PushsdkCarouselActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.extras?.let {
            // If the push id extra is missing, onCreate returns here. No data is loaded,
            // notificationId stays unset and no button listeners are attached.
            it.getString("NotificationPendingIntent.EventPushId")?.apply {
                notificationId = this
            } ?: return

            try {
                // View pager setup.
                carouselViewModel.getCarouselData(notificationId)

                // The listener is attached only after notificationId is assigned, so
                // onImageClicked can read it.
                imageViewPagerAdapter.setViewPagerListener(this)

                lifecycleScope.launch {
                    // This collects for as long as lifecycleScope lives. Each Success replaces the
                    // adapter data and jumps back to the first page.
                    carouselViewModel.stateFlow.collect {
                        if (it is DataState.Success)  {
                            imageViewPagerAdapter.setData(it.data)
                            binding.pager.adapter = imageViewPagerAdapter
                            binding.pager.isUserInputEnabled = true
                            binding.pager.setCurrentItem(0)
                        }
                    }
                }
            } catch (e: Exception) {
                PushLog.e(e)
            }

            // Close & arrows click listeners.
            setClickListeners()
        }

    }

    override fun onImageClicked(url: String) {
        activityViewModel.openUrl(null, url, notificationId, false, true)
    }
}
