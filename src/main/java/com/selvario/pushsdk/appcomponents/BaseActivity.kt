package com.selvario.pushsdk.appcomponents

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * A reusable BaseActivity to use in all custom activities.
 * This empty call back would consume back button pressed action and no applicable action would be
 * taken when back button is pressed on In-App Messages or Carousel.
 */
open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This enabled callback is tied to this activity's lifecycle and swallows every back
        // press. Subclasses stay open until they close themselves.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // No action taken.
                }
            },
        )
    }
}
