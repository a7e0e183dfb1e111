/*
 * Shows a swipeable image carousel for the notification whose id arrives in the launching intent's
 * extras. onCreate inflates the layout, asks the carousel view model to load the items and
 * collects its state flow, filling the pager on each success. The screen reports an "opened" event
 * on start and a "viewed" event on close. Image taps go to the activity view model, which opens
 * the URL.
 */
package com.selvario.pushsdk.appcomponents

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.databinding.PushsdkCarouselActivityBinding
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

open class CarouselActivity : BaseActivity(), ViewPagerAdapterInterface {

    private var _binding: PushsdkCarouselActivityBinding? = null

    /**
     * Throws if read before onCreate assigns _binding.
     */
    internal val binding get() = _binding!!

    internal val carouselViewModel: CarouselViewModel by inject(CarouselViewModel::class.java)

    private val activityViewModel: PushSDKActivityViewModel by inject(PushSDKActivityViewModel::class.java)

    /**
     * Created once on first use, so every later success emission refills the same adapter.
     */
    private val imageViewPagerAdapter by lazy {
        ImageViewPagerAdapter()
    }

    /**
     * Assigned from the intent extra in onCreate; close and onImageClicked read it.
     */
    internal lateinit var notificationId: String

    private fun setClickListeners() {
        try {
            binding.closeButton.setOnClickListener {
                close()
            }
            binding.rightButton.setOnClickListener {
                // The arrow buttons move one page forward or back from the current page with a
                // smooth scroll.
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

    fun close() {
        // The event is launched before the task is finished and removed.
        carouselViewModel.onNotificationEvent(notificationId, "viewed")
        finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PushsdkCarouselActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.extras?.let { bundle ->
            notificationId = bundle.getString("NotificationPendingIntent.EventPushId") ?: return
            try {
                carouselViewModel.getCarouselData(notificationId)
                imageViewPagerAdapter.setViewPagerListener(this)
                lifecycleScope.launch {
                    // Loading and Error states are ignored, so the pager keeps its previous
                    // content, or stays empty.
                    carouselViewModel.stateFlow.collect {
                        when (it) {
                            is DataState.Success -> {
                                imageViewPagerAdapter.setData(it.data)
                                binding.pager.adapter = imageViewPagerAdapter
                                binding.pager.isUserInputEnabled = true
                                // Each success emission resets the view to the first page.
                                binding.pager.currentItem = 0
                            }
                            else -> {}
                        }
                    }
                }
            } catch (e: Exception) {
                PushLog.e(e)
            }
            // Reported right after the load request, whether or not the load later succeeds.
            carouselViewModel.onNotificationEvent(notificationId, "opened")
            setClickListeners()
        }
    }

    override fun onImageClicked(url: String) {
        activityViewModel.openUrl(null, url, notificationId)
    }

    fun showInAppCarouselClose() {
        // Swaps which close button is visible.
        binding.closeButtonCarousel.visibility = View.VISIBLE
        binding.closeButton.visibility = View.GONE
    }
}
