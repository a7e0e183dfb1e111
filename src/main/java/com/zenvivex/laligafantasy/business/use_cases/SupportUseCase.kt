/*
 * Sends support requests enriched with the signed-in user's data: each method fetches the current
 * user first, then passes its alias and account fields, along with the caller's arguments, to the
 * Zendesk repository.
 */
package com.zenvivex.laligafantasy.business.use_cases

import android.net.Uri
import com.zenvivex.laligafantasy.business.model.entities.League
import javax.inject.Inject
import support.ZendeskRepository
import app.user.repo.UserRepository

class SupportUseCase @Inject constructor(
    private val zendeskRepository: ZendeskRepository,
    private val userRepository: UserRepository
) {
    companion object {
        private const val EMPTY_FIELD = "N/A"
    }

    /**
     * Throws if the user's alias or contact email is null, so both must be set.
     */
    fun sendTicket(ratingNumber: Int, description: String) =
        userRepository.getCurrentUser().flatMap {
            zendeskRepository.createTicket(
                it.alias!!,
                it.userDsp?.contactEmail!!,
                ratingNumber,
                description
            )
        }

    fun sendTicketWithImageAttachments(
        email: String,
        message: String,
        contactReason: String,
        attachments: List<Uri>,
        league: League?,
        reportedUserAlias: String,
    ) = userRepository.getCurrentUser().flatMap {
        // Only alias is required here; a missing id or identity provider is sent as N/A.
        zendeskRepository.createTicketWithImageAttachments(
            email,
            message,
            contactReason,
            attachments,
            league,
            it.alias!!,
            it.userDsp?.id ?: EMPTY_FIELD,
            reportedUserAlias,
            it.userDsp?.identityProvider ?: EMPTY_FIELD,
        )
    }

}
