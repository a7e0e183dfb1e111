package app.mapper

import coil.request.Options as RequestOptions

/**
 * A generic interface for applying one-way transformations on data.
 */
interface Mapper<T, V> {
    /**
     * The options are passed in so that a mapper can read request state, such as the context.
     */
    fun map(data: T, options: RequestOptions): V
}
