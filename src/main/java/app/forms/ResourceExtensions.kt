/*
 * Resolves colors, drawables, fonts and strings against FantasyApp.appContext, so callers need no
 * Context of their own. The string helpers pass one or two format arguments to getString.
 * StyledText uses getColor from here.
 */
package app.forms

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenvivex.laligafantasy.injection.FantasyApp

fun getColor(id: Int) = ContextCompat.getColor(FantasyApp.appContext, id)
fun getDrawable(id: Int) = ContextCompat.getDrawable(FantasyApp.appContext, id)
fun getFont(id: Int) = ResourcesCompat.getFont(FantasyApp.appContext, id)
fun getString2(id: Int): String = FantasyApp.appContext.getString(id)
fun getStringWithParam(id: Int, param: String): String = FantasyApp.appContext.getString(id, param)
fun getStringWithParams(id: Int, param1: String, param2: String): String =
    FantasyApp.appContext.getString(id, param1, param2)
