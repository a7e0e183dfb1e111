package api

import com.zenvivex.laligafantasy.business.model.entities.InfoHtmlModalDialogData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * The info modals are app configs: name is the config key (AppConfigTypes.code).
 */
interface InfoModalApi {

    @Headers("No-Authentication: true")
    @GET("/app/config/{name}")
    suspend fun getInfoHtml(@Path("name") name: String): Response<List<InfoHtmlModalDialogData>>
}
