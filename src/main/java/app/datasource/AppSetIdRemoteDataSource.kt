package app.datasource

import android.content.Context
import app.repository.RemoteDataSource
import app.tasks.toSingle
import com.google.android.gms.appset.AppSet
import io.reactivex.Single
import javax.inject.Inject

/**
 * Data source which fetches an AppSetId from the Google Play services using Android's AppSet API.
 */
class AppSetIdRemoteDataSource @Inject constructor(
    private val context: Context
) : RemoteDataSource<String>() {

    /**
     * Converts the Play services task to a Single and keeps only the id string, dropping the
     * scope.
     */
    override fun fetch(): Single<String> {
        return AppSet.getClient(context).appSetIdInfo.toSingle().map { it.id }
    }
}
