package app.repository

import io.reactivex.Single

/**
 * Generic data source to get an instance or a list of [T] from the server.
 */
abstract class RemoteDataSource<T> {
    /**
     * Implementations supply the server request; CachedRepository stores its successful result.
     */
    abstract fun fetch(): Single<T>
}
