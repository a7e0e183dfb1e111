/*
 * Receives a JalvoLiaRepository by injection and declares no methods.
 */
package com.zenvivex.laligafantasy.business.use_cases

import jalvolia.JalvoLiaRepository
import javax.inject.Inject

class JalvoLiaInvitationsUseCase @Inject constructor(
    private val jalvoLiaRepository: JalvoLiaRepository
) {
}
