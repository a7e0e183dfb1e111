/*
 * Requests info HTML dialogs for a config code from InfoModalApi. The call runs on the IO
 * dispatcher inside ApiClient.safeApiCall, which returns the outcome as an ApiResult.
 */
package infoModal

import api.InfoModalApi
import com.zenvivex.laligafantasy.business.model.entities.InfoHtmlModalDialogData
import kotlinx.coroutines.Dispatchers
import remote.ApiClient
import remote.ApiResult
import retrofit2.Response
import javax.inject.Inject

class ModalRemoteDataSource @Inject constructor(private val api: InfoModalApi) {
    suspend fun getInfoHtmlDialog(value: String): ApiResult<Response<List<InfoHtmlModalDialogData>>> =
        ApiClient().safeApiCall(Dispatchers.IO) {
            api.getInfoHtml(value)
        }
}
