/*
 * Wraps a profile toolbar layout and exposes setters that push a manager's name, points, team
 * value, avatar URL and back-button action straight into the bound views. The binding is created
 * on construction and dropped when the view leaves the window.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.CustomToolbarProfileBinding

class FantasyProfileToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private var binding: CustomToolbarProfileBinding? = null

    private val viewBinding get() = this.binding!!

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        this.binding =
           CustomToolbarProfileBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setManagerName(name: String?){
        viewBinding.managerName.text = name
    }

    fun setTeamPoints(points: String){
        viewBinding.teamPoints.text = points
    }

    fun setTeamValue(money: String){
        viewBinding.teamValue.text = money
    }

    fun setManagerAvatar(url: String?){
        viewBinding.profileAvatar.loadImage(url)
    }

    fun setBackButtonOnClickListener(onClickListener : () -> Unit){
        viewBinding.backButton.setOnClickListener{onClickListener.invoke()}
    }

    /**
     * After detachment, every setter hits the non-null assertion in viewBinding and throws.
     * Nothing recreates the binding if the view is attached again.
     */
    override fun onDetachedFromWindow() {
        this.binding = null
        super.onDetachedFromWindow()
    }
}
