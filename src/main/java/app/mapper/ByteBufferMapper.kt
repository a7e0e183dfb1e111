/*
 * Wraps image bytes in a ByteBuffer for Coil. The buffer shares the array, so later writes show
 * through.
 */
package app.mapper

import java.nio.ByteBuffer
import coil.request.Options as RequestOptions

class ByteBufferMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(data: ByteArray, options: RequestOptions): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}
