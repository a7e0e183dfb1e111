package com.zenvivex.laligafantasy.business.model.entities.consents

/**
 * EvtaZa and FantasyConsent back changeStatus and isGranted with the same flag.
 */
interface UserConsent {
    val id: String
    val isMandatory: Boolean
    val isGranted: Boolean

    fun changeStatus(isGranted: Boolean)
}
