/*
 * Displays a profile image at one of four preset sizes. During construction it inflates its layout
 * and then reads the size from XML attributes, in that order because sizing writes to the inflated
 * views. The size enum maps the attribute's integer to a pair of dimensions, used for both the
 * square bounds and the image border width. Callers then either set a drawable directly through
 * the chainable setImageRes or load a URL with a placeholder through ImageLoader.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.binding.CustomProfilePictureBinding
import app.dialogs.ImageLoader
import app.resources.ResourceIds
import com.zenvivex.laligafantasy.R

class FantasyProfilePicture @JvmOverloads
constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var binding: CustomProfilePictureBinding? = null

    private val viewBinding get() = this.binding!!

    init {
        inflateBinding(context)
        readAttributes(context, attrs)
    }

    private fun inflateBinding(context: Context) {
        this.binding = CustomProfilePictureBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Each size picks two dimension resources, truncated to whole pixels. The root gets equal
    // width and height, which makes the picture square, and the method returns this.
    private fun applySize(profilePictureSize: ProfilePictureSize): FantasyProfilePicture{
        val size = when (profilePictureSize) {
            ProfilePictureSize.XL -> resources.getDimension(R.dimen.profile_picture_size_xl)
            ProfilePictureSize.L -> resources.getDimension(R.dimen.profile_picture_size_l)
            ProfilePictureSize.M -> resources.getDimension(R.dimen.profile_picture_size_m)
            ProfilePictureSize.S -> resources.getDimension(R.dimen.profile_picture_size_s)
        }.toInt()
        val borderWidth = when (profilePictureSize) {
            ProfilePictureSize.XL -> resources.getDimension(R.dimen.profile_picture_border_width_xl)
            ProfilePictureSize.L -> resources.getDimension(R.dimen.profile_picture_border_width_l)
            ProfilePictureSize.M -> resources.getDimension(R.dimen.profile_picture_border_width_m)
            ProfilePictureSize.S -> resources.getDimension(R.dimen.profile_picture_border_width_s)
        }.toInt()
        viewBinding.root.layoutParams = LayoutParams(size, size)
        viewBinding.profilePictureImage.setBorderWidth(borderWidth)
        return this
    }

    fun setImageRes(@DrawableRes resource: Int): FantasyProfilePicture {
        viewBinding.profilePictureImage.setImageResource(resource)
        return this
    }

    fun loadImage(
        url: String?,
        @DrawableRes placeholderImageResource: Int = R.drawable.img_placeholder_user)
    {
        ImageLoader.loadWithPlaceholder(
            url, viewBinding.profilePictureImage, placeholderImageResource)
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val attributes =
            context.theme.obtainStyledAttributes(attributeSet, ResourceIds.profilePictureAttrs, 0, 0)
        // applySize is private and runs only here, so the size is fixed when the view is inflated;
        // later calls can change only the image.
        applySize(
            ProfilePictureSize
                .fromId(
                    attributes.getInt(0, -1)
                )
        )
        // Recycled only after applySize has used the value, since a recycled TypedArray must not
        // be read again.
        attributes.recycle()
    }

    enum class ProfilePictureSize(private val code: Int){
        XL(0),
        L(1),
        M(2),
        S(3);

        companion object{
            fun fromId(code: Int): ProfilePictureSize {
                // Codes 0 to 3 map to XL, L, M and S. Any other code, including the -1 default
                // used when the attribute is missing, yields M.
                return when(code){
                    XL.code -> XL
                    L.code -> L
                    M.code -> M
                    S.code -> S
                    else -> M
                }
            }
        }

    }
}
