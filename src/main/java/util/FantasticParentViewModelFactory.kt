package util

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The claims of a DSP access token. The token is a JWT (header.payload.signature) whose payload is
 * base64url-encoded JSON; the sign-up policies add a "newUser" claim when the login created the
 * account.
 */
class FantasticParentViewModelFactory private constructor(private val claims: JsonObject) {

    fun isNewUser(): Boolean =
        claims.get("newUser")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

    companion object {
        fun parse(token: String): FantasticParentViewModelFactory {
            val payload = token.split('.').getOrNull(1)
                ?: throw IllegalArgumentException("Not a JWT: no payload part")
            val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8)
            return FantasticParentViewModelFactory(JsonParser.parseString(json).asJsonObject)
        }
    }
}
