/*
 * Locates, reads and rewrites user_interactions.csv in the app's private file storage, returning
 * results as RxJava Singles. The Context is held only weakly, so each method first checks that it
 * is still available. Reads drop the header line, and writes replace the whole file with a fixed
 * header followed by one record per line.
 */
package app.interactions

import android.content.Context
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import javax.inject.Inject

class UserInteractionFileDataSource @Inject constructor(
        context: Context
) {
    companion object Constants {
    }

    /**
     * Weak so this instance does not keep the Context alive; a cleared reference makes every
     * method below fail.
     */
    private val contextRef = WeakReference<Context>(context);

    /**
     * Returns the File handle without checking that the file exists; a cleared Context gives a
     * FantasyElementNotFoundException error.
     */
    fun getInteractionsFile(): Single<File> {
        return try {
            contextRef.get()
                    ?.getFileStreamPath("user_interactions.csv")
                    ?.let { Single.just<File>(it) }
                    ?: Single.error<File>(FantasyElementNotFoundException("${UserInteractionFileDataSource::class.java.simpleName} - load()"))
        } catch (ex: Exception) {
            Single.error(IOException("${UserInteractionFileDataSource::class.java.simpleName} - load()"))
        }
    }

    fun readInteractions(): Single<Sequence<String>> {
        return try {
            // The first line is the CSV header
            contextRef.get()?.run {
                // readLines loads the whole file eagerly. A missing file, or the exception thrown
                // for a cleared Context, is caught below, so every failure reaches the caller as
                // an IOException.
                getFileStreamPath("user_interactions.csv")
                        ?.readLines(Charsets.UTF_8)
                        ?.asSequence()
                        ?.drop(1)
                        ?.let { Single.just(it) }
            } ?: throw FantasyElementNotFoundException("${UserInteractionFileDataSource::class.java.simpleName} - read()")
        } catch (ex: Exception) {
            Single.error(IOException("${UserInteractionFileDataSource::class.java.simpleName} - read()"))
        }
    }

    /**
     * Not wrapped in try, so a cleared Context or a write failure is thrown to the caller instead
     * of being returned as an error Single. The writer truncates the file, so an empty sequence
     * leaves only the header.
     */
    fun writeInteractions(
            userInteractions: Sequence<String>
    ): Single<Boolean> = contextRef.get()?.getFileStreamPath("user_interactions.csv")?.let { file ->
        file.bufferedWriter()
                .use { writer ->
                    writer.write("tipo_interaccion,fecha_hora,[id_liga],nombre_interaccion,[datos_asociados...]")
                    for (userInteraction in userInteractions) {
                        // Writing the newline before each record keeps the records after the
                        // header with no trailing newline: records A and B give header, A, B on
                        // three lines.
                        writer.newLine()
                        writer.write(userInteraction)
                    }
                }
        // Reached only after use has closed, and so flushed, the writer.
        Single.just(true)
    } ?: throw FantasyElementNotFoundException("${UserInteractionFileDataSource::class.java.simpleName} - write($userInteractions)")


}
