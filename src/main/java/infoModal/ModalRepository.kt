/*
 * Serves info modals memory-first, returning a cached Success as is. Otherwise it loads the remote
 * dialogs for the config code, converts them, caches them and returns them. Any remote result that
 * is not a Success becomes a plain RequestError.
 */
package infoModal

import com.zenvivex.laligafantasy.business.model.entities.InfoHtmlModalDialogData
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.localEntities.InfoModalModel
import com.zenvivex.laligafantasy.business.model.localEntities.mappers.toInfoHtmlModal
import remote.ApiResult
import javax.inject.Inject

class ModalRepository @Inject constructor(
    private val memoryDataSource: InfoModalMemoryDataSource,
    private val remoteDataSource: ModalRemoteDataSource
) {

    suspend fun getInfoModals(appConfigTypes: AppConfigTypes): ApiResult<List<InfoModalModel>> {
        // The memory value does not depend on appConfigTypes, so once cached it is returned for
        // every config type.
        val memoryResult = memoryDataSource.getOrError()
        return if (memoryResult is ApiResult.Success) memoryResult
        else getRemoteInfoModal(appConfigTypes)
    }

    private suspend fun getRemoteInfoModal(appConfigTypes: AppConfigTypes): ApiResult<List<InfoModalModel>> {

        val result = remoteDataSource.getInfoHtmlDialog(appConfigTypes.code)
        return if (result is ApiResult.Success) {
            @Suppress("UNCHECKED_CAST")
            val list = (result.data as List<InfoHtmlModalDialogData>)
                .mapNotNull { it.value?.toInfoHtmlModal() }
            // After this call, later requests are answered from memory without calling the
            // network.
            memoryDataSource.setElement(ApiResult.Success(list))
            ApiResult.Success(list)
        } else {
            ApiResult.RequestError()
        }
    }
}
