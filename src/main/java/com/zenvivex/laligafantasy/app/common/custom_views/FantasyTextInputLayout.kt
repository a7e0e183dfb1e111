package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The text input layout the app's forms declare; the layouts give it its look.
 */
class FantasyTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs)
