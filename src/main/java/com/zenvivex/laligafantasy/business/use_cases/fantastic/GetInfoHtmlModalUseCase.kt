/*
 * Loads the info modals for the FLAG_RELEVO_INFO_MODAL config type and picks the one whose body
 * matches the device language and a given position id. execute suspends on the repository and
 * turns any non-success result into RequestError. validateResponse then copies the chosen modal
 * with its body, title and footer for that language filled into the selected fields.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.localEntities.InfoModalModel
import app.util.LocaleUtils
import infoModal.ModalRepository
import remote.ApiResult
import javax.inject.Inject

open class GetInfoHtmlModalUseCase @Inject constructor(
    private val modalRepository: ModalRepository
) {

    private fun validateResponse(data: List<InfoModalModel>, positionId: Int): ApiResult<InfoModalModel> =
        when {
            data.isEmpty() -> ApiResult.RequestError()
            else -> {
                val language = LocaleUtils.getLanguage2()
                // The first modal with a body entry matching both language and positionId wins.
                // The title and footer only need to match the language and are null when absent.
                // An empty list, or no matching body at all, yields RequestError.
                data.firstOrNull{ relationModal ->
                    relationModal.dialogData.any {
                        it.lang == language && it.keyId == positionId
                    }
                }?.let { relationModal ->
                    val dialogBody = relationModal.dialogData.firstOrNull { it.lang == language && it.keyId == positionId }
                    val dialogTitle = relationModal.dialogTitles.firstOrNull { it.lang == language }
                    val dialogFooter = relationModal.dialogFooter.firstOrNull { it.lang == language }
                    ApiResult.Success(relationModal.copy(dialogDataSelected = dialogBody, dialogTitleSelected = dialogTitle, dialogFooterSelected = dialogFooter))
                } ?: ApiResult.RequestError()
            }
        }

    suspend fun execute(positionId: Int): ApiResult<InfoModalModel> =
        when (val result = modalRepository.getInfoModals(AppConfigTypes.FLAG_RELEVO_INFO_MODAL)) {
            is ApiResult.Success -> validateResponse(result.data, positionId)
            else -> ApiResult.RequestError()
        }

}
