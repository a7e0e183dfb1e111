package com.zenvivex.laligafantasy.business.model.api_responses

/**
 * The DSP's error body when a user can't be deleted (412): the message lists the active
 * subscriptions as flat JSON objects, each read as a [SubscriptionData].
 */
class DeleteUserErrorResponseBody(val message: String) {

    class SubscriptionData(val name: String)
}
