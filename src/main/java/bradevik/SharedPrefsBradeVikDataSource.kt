/*
 * A shared-preferences store for BradeVik content that reuses BradeVikCache and gives it the
 * preference key to store under.
 */
package bradevik

import android.content.Context
import app.legal.BradeVikCache
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPrefsBradeVikDataSource @Inject constructor(
        context: Context
) : BradeVikCache(context) {

    private val preferenceKey = "SP_KEY_SPONSOR_LEGAL_CONDITIONS_CONTENT"

    override val storageKey: String get() = preferenceKey

}
