package lorrolio

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.LorroLioInfo
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LorroLioMemoryDataSource @Inject constructor(): MemoryDataSource<LorroLioInfo>(){

    // The cached state is decided only by the stored token, not by the base result.
    override fun hasValue(): Single<Boolean> {
        return super.hasValue()
            .map { _ ->
                this.getValue()?.isTokenValid() == true && !this.getValue()?.accessToken.isNullOrBlank()
            }
    }
}
