/*
 * Immutable data classes that describe an info dialog; each list of language-tagged entries comes
 * with an optional selected entry, which defaults to null.
 */
package com.zenvivex.laligafantasy.business.model.localEntities

data class InfoModalModel(
    val dialogId: Int,
    val dialogType: Int,
    val dialogTitles: List<InfoModalTitleModel>,
    val dialogTitleSelected: InfoModalTitleModel? = null,
    val dialogFooter: List<InfoModalFooterModel>,
    val dialogFooterSelected: InfoModalFooterModel? = null,
    val dialogLogo: String,
    val dialogData: List<InfoModalDataModel>,
    val dialogDataSelected: InfoModalDataModel? = null
) {
    /**
     * Title and footer entries have the same lang and text shape but are separate types, so one
     * cannot be passed where the other is expected.
     */
    data class InfoModalTitleModel(
        val lang: String,
        val text: String
    )

    data class InfoModalFooterModel(
        val lang: String,
        val text: String
    )

    data class InfoModalDataModel(
        val body: String,
        val shouldBeConcealable: Boolean,
        val title: String,
        val lang: String,
        val buttonText: String,
        val buttonAction: Boolean,
        val key: String,
        val keyId: Int
    )
}
