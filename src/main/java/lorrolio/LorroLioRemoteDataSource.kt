/*
 * Remote source whose fetch returns the LorroLioInfo from FantasyApi.getLorroLioInfo unchanged,
 * with no mapping step.
 */
package lorrolio

import app.api.FantasyApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.LorroLioInfo
import io.reactivex.Single
import javax.inject.Inject

class LorroLioRemoteDataSource @Inject constructor(private val api: FantasyApi): RemoteDataSource<LorroLioInfo>(){
    override fun fetch(): Single<LorroLioInfo> {
        return this.api.getLorroLioInfo()
    }
}
