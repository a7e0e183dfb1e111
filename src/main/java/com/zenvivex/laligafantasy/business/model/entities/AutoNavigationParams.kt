/*
 * Holds push and deeplink navigation inputs, and both constructors fill each field. areNotEmpty is
 * true when either part reports isNotEmpty, and a null part counts as empty.
 */
package com.zenvivex.laligafantasy.business.model.entities

class AutoNavigationParams {
    val pushParams: PushParams?
    var deeplinkData: DeeplinkData?

    constructor() {
        pushParams = PushParams()
        deeplinkData = DeeplinkData()
    }

    constructor(pushParams: PushParams) {
        this.pushParams = pushParams
        deeplinkData = DeeplinkData()
    }

    fun areNotEmpty(): Boolean {
        return (pushParams?.isNotEmpty ?: false) || (deeplinkData?.isNotEmpty ?: false)
    }
}
