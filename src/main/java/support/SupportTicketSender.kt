/*
 * Sends support tickets and attachments through the Zendesk Support SDK, turning its callback APIs
 * into RxJava Singles that emit OperationState.SUCCESS or fail with
 * ZendeskDeliverMessageException. Both ticket paths set an anonymous identity from a name and
 * email on Zendesk.INSTANCE, get a request provider from Support.INSTANCE and create the request.
 * sendRatingTicket builds the request from a rating and comment and keeps the provider in a field
 * that createTicketOnEmitter reads at subscription. uploadAttachments copies each URI to a temp
 * file, uploads it, and returns only the non-empty tokens.
 */
package support

import android.content.Context
import android.net.Uri
import app.util.AppConstants
import app.util.MiscUtils
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.ZendeskDeliverMessageException
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.google.common.io.ByteStreams
import uo.ErrorResponse
import uo.ResponseCallback
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.Support
import zendesk.support.UploadResponse
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * This might throw a [ZendeskDeliverMessageException] that must be handled with care.
 */
class SupportTicketSender @Inject constructor(context: Context) {

    companion object {}

    /**
     * Held weakly so this sender does not keep the Context alive; readUriToTempFile reads it
     * through get(), which yields null once the Context is collected.
     */
    private val contextRef: WeakReference<Context>
    /**
     * Set by sendRatingTicket at call time and read by createTicketOnEmitter when the Single is
     * subscribed; the !! there relies on that order.
     */
    private var requestProvider: RequestProvider? = null

    init {
        contextRef = WeakReference(context)
    }

    fun sendRatingTicket(userName: String, userEmail: String, ratingNumber: Int, description: String): Single<OperationState> {
        val identity = AnonymousIdentity.Builder()
                .withEmailIdentifier(userEmail)
                .withNameIdentifier(userName)
                .build()
        // The identity is set on the shared Zendesk instance right away, before subscription, so a
        // later setIdentity call replaces it for any request not yet sent.
        Zendesk.INSTANCE.setIdentity(identity)
        val request = CreateRequest()
        request.subject = "Soporte " + AppConstants.broadcasterName + " Android v5.2.1.1"
        var ratingString = StringBuilder()
        // Appends the escaped pair once per rating point, e.g. ratingNumber 3 gives three pairs; 0
        // or a negative number leaves the string empty.
        for (i in 0 until ratingNumber) {
            ratingString.append("\u2b50\ufe0f")
        }
        val comments = if (description.isBlank()) "Sin comentarios" else description
        request.description = "Valoración: " + ratingString + "\nComentarios: " + comments
        // Support is initialised before asking for its provider, and a null provider returns an
        // error Single without creating any request.
        Support.INSTANCE.init(Zendesk.INSTANCE)
        val providerStore = Support.INSTANCE.provider()
        if (providerStore == null) {
            return Single.error(ZendeskDeliverMessageException(SupportTicketSender::class.java.getSimpleName() + " - sendTicket(" + userName + ", " + userEmail + ", " + comments + ")"))
        }
        requestProvider = providerStore.requestProvider()
        return Single.create { emitter: SingleEmitter<OperationState> -> createTicketOnEmitter(request, userName, userEmail, description, emitter) }
    }

    fun sendTicket2(alias: String, email: String, request: CreateRequest): Single<OperationState> {
        return Single.create { emitter: SingleEmitter<OperationState> -> sendTicketOnEmitter(alias, email, request, emitter) }
    }

    private fun createTicketOnEmitter(request: CreateRequest, userName: String, userEmail: String, description: String, emitter: SingleEmitter<OperationState>) {
        // Success maps to OperationState.SUCCESS whatever Request comes back; any ErrorResponse
        // becomes a ZendeskDeliverMessageException carrying the user details.
        requestProvider!!.createRequest(request, object : ResponseCallback<Request>() {
            override fun onSuccess(request: Request) {
                emitter.onSuccess(OperationState.SUCCESS)
            }

            override fun onError(errorResponse: ErrorResponse) {
                emitter.onError(ZendeskDeliverMessageException(javaClass.simpleName + " - sendTicket(" + userName + ", " + userEmail + ", " + description + ") - createRequest(" + request + ")"))
            }
        })
    }

    private fun sendTicketOnEmitter(alias: String, email: String, request: CreateRequest, emitter: SingleEmitter<OperationState>) {
        // Unlike sendRatingTicket, the identity here is set only when the Single is subscribed,
        // and Support is not initialised first.
        val id = AnonymousIdentity.Builder()
                .withNameIdentifier(alias)
                .withEmailIdentifier(email)
                .build()
        Zendesk.INSTANCE.setIdentity(id)
        val providerStore = Support.INSTANCE.provider()
        // If the provider store or its request provider is null the chain yields null and the
        // elvis branch emits an error; otherwise createRequest's callback settles the emitter.
        providerStore?.requestProvider()?.createRequest(request, object : ResponseCallback<Request>() {
            override fun onSuccess(request: Request) {
                emitter.onSuccess(OperationState.SUCCESS)
            }

            override fun onError(errorResponse: ErrorResponse) {
                emitter.onError(ZendeskDeliverMessageException(javaClass.simpleName + " - sendTicket(" + alias + ", " + email + ", " + request + ") - createRequest(" + request + ")"))
            }
        })
                ?: emitter.onError(ZendeskDeliverMessageException(javaClass.simpleName + " - sendTicket(" + alias + ", " + email + ", " + request + ")"))
    }

    @Throws(IOException::class)
    private fun readUriToTempFile(uri: Uri): Pair<String, File> {
        val fileName = with(MiscUtils) { uri.getFileName(contextRef.get()) }
        val tempFile = File.createTempFile("temp_", null)
        val inputStream = contextRef.get()?.getContentResolver()?.openInputStream(uri)
        // The whole input is buffered in memory by ByteStreams.toByteArray before writing, both
        // streams are closed by use, and any IOException goes to the caller.
        inputStream?.use { stream -> FileOutputStream(tempFile).use { it.write(ByteStreams.toByteArray(stream)) } }
        return Pair(fileName, tempFile)
    }

    private fun uploadAttachmentSingle(uri: Uri, mimeType: String): Single<String> {
        return Single.create { emitter: SingleEmitter<String> -> uploadAttachmentOnEmitter(uri, mimeType, emitter) }
    }

    private fun uploadAttachmentOnEmitter(uri: Uri, mimeType: String, emitter: SingleEmitter<String>) {
        try {
            val pair = readUriToTempFile(uri)
            val fileName = pair.first
            val tempFile = pair.second
            val response: ResponseCallback<UploadResponse> = object : ResponseCallback<UploadResponse>() {
                override fun onSuccess(uploadResponse: UploadResponse) {
                    val token = uploadResponse.token
                    // A null token is emitted as an empty string, which uploadAttachments then
                    // drops like a failed upload.
                    emitter.onSuccess(if (token != null) token else "")
                }

                override fun onError(errorResponse: ErrorResponse) {
                    emitter.onError(ZendeskDeliverMessageException(javaClass.simpleName + " - uploadAttachment(" + fileName + ", " + tempFile + ", " + mimeType + ")"))
                }
            }

            val providerStore = Support.INSTANCE.provider()
            providerStore?.uploadProvider()?.uploadAttachment(fileName, tempFile, mimeType, response)
        } catch (e: IOException) {
            // Reading errors become an error on the emitter, so the retry in uploadAttachments can
            // resubscribe and copy the URI again.
            emitter.onError(ZendeskDeliverMessageException(javaClass.simpleName + " - uploadAttachment(" + uri + ", " + mimeType + ") - IOException"))
        }
    }

    /**
     * Uploads run one at a time: each blockingGet waits on the calling thread while the work runs
     * on the background scheduler, and retry(3) allows up to four attempts per URI. For example,
     * three URIs where the second fails every attempt yield two tokens in input order. All work
     * happens before returning, so the result is an already-completed Single.just.
     */
    fun uploadAttachments(attachments: List<Uri>, mimeType: String): Single<List<String>> {
        val uploadResponsesOnSuccess: MutableList<String> = ArrayList()
        for (uri in attachments) {
            // A failed upload ends up as an empty token
            uploadResponsesOnSuccess.add(uploadAttachmentSingle(uri, mimeType)
                    .subscribeOn(SchedulerProvider.background())
                    .retry(3)
                    .onErrorReturnItem("")
                    .blockingGet())
        }
        //Ignore the errors and keep only the attachments that were uploaded successfully
        val attachmentTokens: MutableList<String> = ArrayList()
        for (token in uploadResponsesOnSuccess) {
            if (token.isNotEmpty()) attachmentTokens.add(token)
        }
        return Single.just(attachmentTokens)
    }

    /**
     * Pairs each ticket field name with a fixed Long id.
     */
    enum class TicketField(val id: Long) {
        USER_ALIAS(360019835740L),

        USER_MANAGER_ID(360019835760L),

        REPORTED_USER_ALIAS(360019968579L),

        LEAGUE_ID(360019967819L),

        LEAGUE_NAME(360019968539L),

        LEAGUE_SPONSOR(360019835720L),

        LEAGUE_TYPE(360019968559L),

        PLATFORM(360012775753L),

        APP_VERSION(360019850200L)
    }
}
