package remote

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

/**
 * Base API client
 */
open class ApiClient @Inject constructor() {

  /**
   * maps response into ApiResult
   * @param apiCallResult - retrofit service call result
   * @return mapped result in [ApiResult] format
   */
  private fun <T> toApiResult(apiCallResult: Any?): ApiResult<T> {
    return if (apiCallResult is Response<*>) {
      if (apiCallResult.isSuccessful) {
        // A successful response may have a null body, which passes through the cast as null data.
        ApiResult.Success(apiCallResult.body() as T)
      }else {
        // An error response with no error body becomes ApiEmpty instead of RequestError.
        apiCallResult.errorBody()?.run {
          ApiResult.RequestError(Throwable(string()))
        } ?: ApiResult.ApiEmpty
      }
    } else {
      // Any value that is not a Retrofit Response, including null, counts as success; the cast to
      // T is unchecked.
      ApiResult.Success(apiCallResult as T)
    }
  }

  /**
   * common helper method to execute safe API calls
   * and map API call result into ApiResult
   * maps Retrofit Response into [ApiResult]
   * @param request - API call, for ex:
   *      safeApiCall {
   *          retrofitService.deleteFoo(xyz.getId())
   *      }
   * @return mapped result [ApiResult]
   */
  suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, request: suspend () -> T): ApiResult<T> = withContext(dispatcher) {
    // Exceptions thrown by the call become RequestError rather than propagating to the caller.
    try {
      toApiResult(request.invoke())
    } catch (e: Throwable) {
      ApiResult.RequestError(e)
    }
  }

}
