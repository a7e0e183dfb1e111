/*
 * Converts an info HTML modal payload into an InfoModalModel and fills missing scalar fields with
 * defaults (0, an empty string, false, or "es" for lang). toInfoHtmlModal passes each title,
 * footer and data entry to the element mappers below. Data entries without a body, key or keyId
 * become null and are dropped by mapNotNull, so the resulting dialogData can be shorter than the
 * input list.
 */
package com.zenvivex.laligafantasy.business.model.localEntities.mappers

import com.zenvivex.laligafantasy.business.model.entities.InfoHtmlModalDialogData
import com.zenvivex.laligafantasy.business.model.localEntities.InfoModalModel

fun InfoHtmlModalDialogData.InfoHtmlModalValue.toInfoHtmlModal(): InfoModalModel {
    // The two bare null arguments are positional. They fill InfoModalModel's fourth and sixth
    // declared parameters, the ones right after dialogTitles and dialogFooter.
    return InfoModalModel(
        dialogId = this.id ?: 0,
        dialogType = this.type ?: 0,
        dialogTitles = this.title.map { it.toInfoHtmlModalTitleModel() },
        null,
        dialogFooter = this.footer.map { it.toInfoHtmlModalFooterModel() },
        null,
        dialogLogo = this.logo ?: "",
        dialogData = this.data.mapNotNull { infoModalData -> infoModalData.toInfoHtmlModalDataModel() }
    )
}

fun InfoHtmlModalDialogData.InfoHtmlModalTitle.toInfoHtmlModalTitleModel(): InfoModalModel.InfoModalTitleModel {
    return InfoModalModel.InfoModalTitleModel(
        lang = this.lang ?: "",
        text = this.text ?: ""
    )
}

fun InfoHtmlModalDialogData.InfoHtmlModalFooter.toInfoHtmlModalFooterModel(): InfoModalModel.InfoModalFooterModel {
    return InfoModalModel.InfoModalFooterModel(
        lang = this.lang ?: "",
        text = this.text ?: ""
    )
}

/**
 * Returns null unless body, key and keyId are all non-null. For example, an entry with a body and
 * key but no keyId is left out of dialogData. Any other missing field falls back to a default
 * instead of rejecting the entry.
 */
fun InfoHtmlModalDialogData.InfoHtmlModalData.toInfoHtmlModalDataModel(): InfoModalModel.InfoModalDataModel? {
    return if (this.body != null && this.key != null && this.keyId != null) {
        InfoModalModel.InfoModalDataModel(
            body = this.body ?: "",
            shouldBeConcealable = this.shouldBeConcealable ?: false,
            title = this.title ?: "",
            lang = this.lang ?: "es",
            buttonText = this.buttonText ?: "",
            buttonAction = this.buttonAction ?: false,
            key = this.key ?: "",
            keyId = this.keyId ?: 0
        )
    } else null
}
