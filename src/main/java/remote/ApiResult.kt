/*
 * Models the three outcomes of an API call: data, an error that carries its cause, or no content.
 */
package remote

sealed class ApiResult<out T> {
  data class Success<out T>(val data: T) : ApiResult<T>()
  data class RequestError(val throwable: Throwable = Throwable()) : ApiResult<Nothing>()
  object ApiEmpty : ApiResult<Nothing>()
}
