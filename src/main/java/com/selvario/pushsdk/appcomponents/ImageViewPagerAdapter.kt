/*
 * Drives a RecyclerView-backed pager of carousel images that wraps around. Adapter positions are
 * mapped onto the item list by modulo, so the pager can scroll without end. setData must run
 * before the adapter is queried, and setViewPagerListener must run before a bound image is tapped,
 * because both fields are lateinit. Binding shows an item's in-memory bitmap when it has one;
 * otherwise it hands the item's URL to the injected Coil loader, which targets the holder's image
 * view.
 */
package com.selvario.pushsdk.appcomponents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.data.CarouselItem
import org.koin.java.KoinJavaComponent.inject

class ImageViewPagerAdapter : RecyclerView.Adapter<ImageViewPagerAdapter.ViewHolder>() {

    private lateinit var carouselItem: List<CarouselItem>
    private val imageLoader: ImageLoader by inject(ImageLoader::class.java)
    private lateinit var viewPagerAdapterInterface: ViewPagerAdapterInterface

    private fun getItem(position: Int): CarouselItem {
        // Modulo folds any position back into the list; with three items, position 7 maps to index
        // 1.
        return carouselItem[position % carouselItem.size]
    }

    // A non-empty carousel reports an effectively endless item count so it can loop
    override fun getItemCount(): Int {
        return if (carouselItem.isNotEmpty()) Int.MAX_VALUE else 0
    }

    fun setData(carouselItem: List<CarouselItem>) {
        this.carouselItem = carouselItem
    }

    fun setViewPagerListener(viewPagerAdapterInterface: ViewPagerAdapterInterface) {
        this.viewPagerAdapterInterface = viewPagerAdapterInterface
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // Holders are recycled, so the listener is replaced on each bind; items without a browser
        // URL ignore taps.
        holder.imageView.setOnClickListener {
            item.browserUrl?.let {url -> viewPagerAdapterInterface.onImageClicked(url) }
        }

        // A preloaded bitmap skips the network; only items lacking one are fetched by URL.
        item.bitmap?.let {
            holder.imageView.setImageBitmap(it)
        } ?: run {
            imageLoader.enqueue(
                ImageRequest.Builder(holder.imageView.context)
                    .data(item.bitmapUrl)
                    .target(holder.imageView)
                    .build()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pushsdk_item_carousel_image, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.carouselImageView)!!
    }
}
