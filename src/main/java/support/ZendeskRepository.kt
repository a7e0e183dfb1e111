/*
 * Builds Zendesk support requests and hands them to SupportTicketSender. A rating ticket goes
 * straight through. A contact-form ticket first uploads the screenshots, then fills a
 * CreateRequest with the reason as subject, the message as description, the upload tokens as
 * attachments, the identity provider as its single tag and one custom field per TicketField, and
 * sends it.
 */
package support

import android.net.Uri
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import support.SupportTicketSender.TicketField
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Support
import javax.inject.Inject

/**
 * Support tickets: the rating ticket, and the contact-form ticket with its custom fields, the
 * sign-in provider as a tag and the tokens of the uploaded screenshots.
 */
class ZendeskRepository @Inject constructor(private val supportTicketSender: SupportTicketSender) {

    fun createTicket(alias: String, email: String, ratingNumber: Int, description: String): Single<OperationState> =
        supportTicketSender.sendRatingTicket(alias, email, ratingNumber, description)

    fun createTicketWithImageAttachments(
        email: String,
        message: String,
        contactReason: String,
        attachments: List<Uri>,
        league: League?,
        alias: String,
        dspUserId: String,
        reportedUserAlias: String,
        identityProvider: String,
    ): Single<OperationState> {
        // Support is initialised with the Zendesk instance on every contact ticket, before any
        // upload starts.
        Support.INSTANCE.init(Zendesk.INSTANCE)
        // Screenshots that fail to upload are left out; the ticket is still sent.
        return supportTicketSender.uploadAttachments(attachments, IMAGE_MIME_TYPE).flatMap { tokens ->
            val request = CreateRequest()
            request.subject = contactReason
            request.description = message
            request.attachments = tokens
            request.tags = listOf(identityProvider)
            // When the league, or its id, name, sponsor or kind, is null, that field gets
            // EMPTY_FIELD; the league type is the kind's toString.
            request.customFields = listOf(
                CustomField(TicketField.USER_ALIAS.id, alias),
                CustomField(TicketField.USER_MANAGER_ID.id, dspUserId),
                CustomField(TicketField.REPORTED_USER_ALIAS.id, reportedUserAlias),
                CustomField(TicketField.LEAGUE_ID.id, league?.id ?: EMPTY_FIELD),
                CustomField(TicketField.LEAGUE_NAME.id, league?.name ?: EMPTY_FIELD),
                CustomField(TicketField.LEAGUE_SPONSOR.id, league?.sponsorName ?: EMPTY_FIELD),
                CustomField(TicketField.LEAGUE_TYPE.id, league?.kind?.toString() ?: EMPTY_FIELD),
                CustomField(TicketField.PLATFORM.id, PLATFORM),
                CustomField(TicketField.APP_VERSION.id, APP_VERSION),
            )
            // The alias and email go to the sender alongside the request, not inside it.
            supportTicketSender.sendTicket2(alias, email, request)
        }
    }

    /**
     * Fixed values sent with every contact ticket; the app version is this literal string.
     */
    companion object {
        private const val IMAGE_MIME_TYPE = "image/*"
        private const val EMPTY_FIELD = "N/A"
        private const val PLATFORM = "Android"
        private const val APP_VERSION = "5.2.1.1"
    }
}
