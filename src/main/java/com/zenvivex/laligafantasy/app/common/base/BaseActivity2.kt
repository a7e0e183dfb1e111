package com.zenvivex.laligafantasy.app.common.base

/**
 * Base for the screens that decide back navigation by overriding onBackPressed instead of
 * getBackPressAction. A back press reaches their onBackPressed; one that comes back through
 * super.onBackPressed() while it runs closes the screen, the default back action.
 */
abstract class BaseActivity2 : BaseActivity() {

    private var handlingBackPress = false

    override fun getBackPressAction(): () -> Unit = {
        if (handlingBackPress) {
            finish()
        } else {
            handlingBackPress = true
            try {
                onBackPressed()
            } finally {
                handlingBackPress = false
            }
        }
    }
}
