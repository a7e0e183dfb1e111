/*
 * Holds the loaded info modal list in memory as one value for ModalRepository.
 */
package infoModal

import app.repository.ValueHolder
import com.zenvivex.laligafantasy.business.model.localEntities.InfoModalModel
import javax.inject.Inject

class InfoModalMemoryDataSource @Inject constructor() :
    ValueHolder<List<InfoModalModel>>()
