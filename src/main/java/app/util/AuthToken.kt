package app.util

import android.util.Base64
import com.google.gson.JsonParser

/**
 * A signed access token (header.payload.signature, each part Base64URL): [value] is the id of the
 * user it was issued to, its "sub" claim. [from] throws for a token of any other shape.
 */
class AuthToken private constructor(private val subject: String) {

    fun value(): String = subject

    companion object {
        fun from(token: String?): AuthToken {
            val parts = token.orEmpty().split('.')
            require(parts.size == 3) { "not a signed token" }
            val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8)
            val subject = JsonParser.parseString(payload).asJsonObject.get("sub")?.asString
            return AuthToken(requireNotNull(subject) { "token without subject" })
        }
    }
}
