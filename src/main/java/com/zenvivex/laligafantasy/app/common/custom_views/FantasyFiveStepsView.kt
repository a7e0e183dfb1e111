/*
 * Shows a five-step progress bar whose step names come from XML attributes and whose look is
 * rebuilt by showStep. showStep keeps currentStep at the highest step reached, then sets name
 * visibility, step images, title colours and divider colours for the given step. Titles of later
 * steps already passed keep their earlier styling. The click handlers read currentStep and
 * isEnable when a tap happens, so a step title can be picked only once that step has been reached.
 * Clearing the binding on detach makes every later viewBinding access throw.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FantasyFiveStepsViewBinding
import app.forms.getColor
import app.forms.getDrawable
import app.forms.setDebouncedClickAction
import app.resources.ResourceIds
import com.zenvivex.laligafantasy.R

class FantasyFiveStepsView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflated in init; null again after onDetachedFromWindow.
     */
    private var binding: FantasyFiveStepsViewBinding? = null
    /**
     * Highest Step.position passed to showStep so far; 0 before the first call and never lowered.
     */
    private var currentStep = 0
    /**
     * Read inside each click handler at tap time, so setIsEnable works whether it is called before
     * or after setOnStepClickListener.
     */
    private var isEnable = true

    /**
     * position runs 1 to 5 and is compared with currentStep in both the click rules and showStep.
     */
    enum class Step(val position: Int) {
        STEP_1(position = 1),
        STEP_2(position = 2),
        STEP_3(position = 3),
        STEP_4(position = 4),
        STEP_5(position = 5),
        ;
    }

    private val viewBinding: FantasyFiveStepsViewBinding
        get() = checkNotNull(binding)

    fun setIsEnable(isEnable: Boolean) {
        this.isEnable = isEnable
    }

    /**
     * Step N's title fires the callback only when enabled and currentStep ≥ N. Example: after
     * showStep(STEP_3), titles 1–3 respond and taps on 4 and 5 are ignored; STEP_1 responds even
     * before any showStep.
     */
    fun setOnStepClickListener(position: (step: Step) -> Unit) {
        viewBinding.stepTitle1.setDebouncedClickAction {
            if (isEnable) {
                position(Step.STEP_1)
            }
        }

        viewBinding.stepTitle2.setDebouncedClickAction {
            // currentStep > 1 means step 2 has been reached at some point.
            if (isEnable && currentStep > 1) {
                position(Step.STEP_2)
            }
        }

        viewBinding.stepTitle3.setDebouncedClickAction {
            if (isEnable && currentStep > 2) {
                position(Step.STEP_3)
            }
        }

        viewBinding.stepTitle4.setDebouncedClickAction {
            if (isEnable && currentStep > 3) {
                position(Step.STEP_4)
            }
        }

        viewBinding.stepTitle5.setDebouncedClickAction {
            if (isEnable && currentStep > 4) {
                position(Step.STEP_5)
            }
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        // The binding must exist before the names below are written into it.
        binding = FantasyFiveStepsViewBinding.inflate(inflater, this, true)

        /* Declarative step names loading */
        val typedArray = context.theme.obtainStyledAttributes(
            /* set = */ attrs,
            /* attrs = */ ResourceIds.fantasyFiveStepsViewAttrs,
            /* defStyleAttr = */ 0,
            /* defStyleRes = */ 0,
        )

        try {
            // Indices are positions in ResourceIds.fantasyFiveStepsViewAttrs, not step numbers, so
            // stepName1 reads index 2 and stepName5 reads index 0.
            val stepName1 = typedArray.getString(2)
            val stepName2 = typedArray.getString(4)
            val stepName3 = typedArray.getString(3)
            val stepName4 = typedArray.getString(1)
            val stepName5 = typedArray.getString(0)

            viewBinding.apply {
                this.stepName1.text = stepName1
                this.stepName2.text = stepName2
                this.stepName3.text = stepName3
                this.stepName4.text = stepName4
                this.stepName5.text = stepName5
            }
        } finally {
            // In finally, so the TypedArray is recycled even if reading or setting a name throws.
            typedArray.recycle()
        }
    }

    override fun onDetachedFromWindow() {
        // From here on, showStep and the step title clicks throw IllegalStateException through
        // viewBinding.
        binding = null
        super.onDetachedFromWindow()
    }

    fun showStep(step: Step) {
        // Keeps the maximum, so going back to an earlier step does not lock out steps already
        // reached.
        if (currentStep < step.position) {
            currentStep = step.position
        }

        when (step) {
            // Step 1 hides every name but the first and hides image 1; titles and dividers are not
            // restyled.
            Step.STEP_1 -> {
                viewBinding.apply {
                    stepName1.visibility = View.VISIBLE
                    stepName2.visibility = View.INVISIBLE
                    stepName3.visibility = View.INVISIBLE
                    stepName4.visibility = View.INVISIBLE
                    stepName5.visibility = View.INVISIBLE
                    stepImage1.visibility = View.INVISIBLE
                    // An image is turned visible only when that step has been passed, and only
                    // from INVISIBLE; a GONE image stays GONE. Example: with currentStep 3, image
                    // 2 shows, while images 3 and 4 stay as they are.
                    if (stepImage2.visibility == View.INVISIBLE && currentStep > 2) {
                        stepImage2.visibility = View.VISIBLE
                    }

                    if (stepImage3.visibility == View.INVISIBLE && currentStep > 3) {
                        stepImage3.visibility = View.VISIBLE
                    }

                    if (stepImage4.visibility == View.INVISIBLE && currentStep > 4) {
                        stepImage4.visibility = View.VISIBLE
                    }
                }
            }

            Step.STEP_2 -> {
                viewBinding.apply {
                    stepName1.visibility = View.INVISIBLE
                    stepName2.visibility = View.VISIBLE
                    stepName3.visibility = View.INVISIBLE
                    stepName4.visibility = View.INVISIBLE
                    stepName5.visibility = View.INVISIBLE
                    // After the update at the top, this holds only when step 2 is the furthest
                    // reached; going back from step 4 keeps title 2's current styling.
                    if (step.position >= currentStep) {
                        stepTitle2.setTextColor(getColor(R.color.gray_50))
                        stepTitle2.background = getDrawable(R.drawable.bg_steps_focused)
                    }


                    // The image for the shown step is hidden, and the images for earlier steps are
                    // shown.
                    stepImage2.visibility = View.INVISIBLE
                    if (stepImage1.visibility == View.INVISIBLE) {
                        stepImage1.visibility = View.VISIBLE
                    }

                    // Later images show only for steps passed: with currentStep 4, image 3 shows
                    // and image 4 does not.
                    if (stepImage3.visibility == View.INVISIBLE && currentStep > 3) {
                        stepImage3.visibility = View.VISIBLE
                    }

                    if (stepImage4.visibility == View.INVISIBLE && currentStep > 4) {
                        stepImage4.visibility = View.VISIBLE
                    }

                    // The previous step's title gets the completed style, and the divider leading
                    // into this step turns green.
                    stepTitle1.setTextColor(getColor(R.color.green))
                    stepTitle1.background = getDrawable(R.drawable.bg_steps_completed_focused)

                    stepDivider2.setBackgroundColor(getColor(R.color.green))

                    stepImage1.visibility = View.VISIBLE
                }
            }

            Step.STEP_3 -> {
                viewBinding.apply {
                    stepName1.visibility = View.INVISIBLE
                    stepName2.visibility = View.INVISIBLE
                    stepName3.visibility = View.VISIBLE
                    stepName4.visibility = View.INVISIBLE
                    stepName5.visibility = View.INVISIBLE
                    // Same furthest-step rule as for step 2: title 3 gets the focused style only
                    // when currentStep is 3.
                    if (step.position >= currentStep) {
                        stepTitle3.setTextColor(getColor(R.color.gray_50))
                        stepTitle3.background = getDrawable(R.drawable.bg_steps_focused)
                    }

                    stepImage3.visibility = View.INVISIBLE
                    if (stepImage1.visibility == View.INVISIBLE) {
                        stepImage1.visibility = View.VISIBLE
                    }

                    if (stepImage2.visibility == View.INVISIBLE) {
                        stepImage2.visibility = View.VISIBLE
                    }

                    // Image 4 shows only if step 5 has been reached.
                    if (stepImage4.visibility == View.INVISIBLE && currentStep > 4) {
                        stepImage4.visibility = View.VISIBLE
                    }

                    stepTitle2.setTextColor(getColor(R.color.green))
                    stepTitle2.background = getDrawable(R.drawable.bg_steps_completed_focused)

                    stepDivider3.setBackgroundColor(getColor(R.color.green))

                    stepImage2.visibility = View.VISIBLE
                }
            }

            Step.STEP_4 -> {
                viewBinding.apply {
                    stepName1.visibility = View.INVISIBLE
                    stepName2.visibility = View.INVISIBLE
                    stepName3.visibility = View.INVISIBLE
                    stepName4.visibility = View.VISIBLE
                    stepName5.visibility = View.INVISIBLE


                    // Title 4 is focused only when step 4 is the furthest reached.
                    if (step.position >= currentStep) {
                        stepTitle4.setTextColor(getColor(R.color.gray_50))
                        stepTitle4.background = getDrawable(R.drawable.bg_steps_focused)
                    }

                    stepImage4.visibility = View.INVISIBLE
                    if (stepImage1.visibility == View.INVISIBLE) {
                        stepImage1.visibility = View.VISIBLE
                    }

                    if (stepImage2.visibility == View.INVISIBLE) {
                        stepImage2.visibility = View.VISIBLE
                    }

                    // All three earlier images are shown when step 4 is displayed.
                    if (stepImage3.visibility == View.INVISIBLE) {
                        stepImage3.visibility = View.VISIBLE
                    }

                    // Title 3 is marked completed and divider 4 turns green.
                    stepTitle3.setTextColor(getColor(R.color.green))
                    stepTitle3.background = getDrawable(R.drawable.bg_steps_completed_focused)

                    stepDivider4.setBackgroundColor(getColor(R.color.green))

                    stepImage3.visibility = View.VISIBLE
                }
            }

            Step.STEP_5 -> {
                viewBinding.apply {
                    stepName1.visibility = View.INVISIBLE
                    stepName2.visibility = View.INVISIBLE
                    stepName3.visibility = View.INVISIBLE
                    stepName4.visibility = View.INVISIBLE
                    stepName5.visibility = View.VISIBLE

                    // No check is needed here, since 5 is the highest position and so always
                    // equals currentStep at this point.
                    stepTitle5.setTextColor(getColor(R.color.gray_50))
                    stepTitle5.background = getDrawable(R.drawable.bg_steps_focused)

                    stepTitle4.setTextColor(getColor(R.color.green))
                    stepTitle4.background = getDrawable(R.drawable.bg_steps_completed_focused)

                    stepDivider5.setBackgroundColor(getColor(R.color.green))

                    // All four earlier images are shown unconditionally, whatever their current
                    // visibility.
                    stepImage1.visibility = View.VISIBLE
                    stepImage2.visibility = View.VISIBLE
                    stepImage3.visibility = View.VISIBLE
                    stepImage4.visibility = View.VISIBLE
                }
            }
        }
    }

}
