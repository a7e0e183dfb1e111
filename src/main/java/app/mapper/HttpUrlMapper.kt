/*
 * Turns an OkHttp HttpUrl into its string form. The options go unused.
 */
package app.mapper

import coil.request.Options as RequestOptions
import okhttp3.HttpUrl

class HttpUrlMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, options: RequestOptions): String {
        return data.toString()
    }
}
