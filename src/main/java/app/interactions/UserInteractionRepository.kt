/*
 * Keeps user interactions in the memory source and uses the CSV file as a backup. When memory
 * fails, the file is read back into memory, and syncing copies memory out to the file.
 */
package app.interactions

import app.actions.LeagueEvent
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserInteractionRepository @Inject constructor(
        private val fileDataSource: UserInteractionFileDataSource,
        private val memoryDataSource: UserInteractionMemoryDataSource
) {
    /**
     * Syncs first so the returned file holds the current in-memory records.
     */
    fun loadInteractionsFile(): Single<File> {
        return syncInteractions().flatMap {
            fileDataSource.getInteractionsFile()
        }
    }

    fun readInteractionsWithFallback(): Single<Sequence<String>> {
        return memoryDataSource.readInteractions()
                .onErrorResumeNext { error ->
                    fileDataSource.readInteractions()
                            .flatMap {
                                // The memory source is seeded from the file, and what
                                // storeInteractions returns becomes the result.
                                memoryDataSource.storeInteractions(it)
                            }
                            .onErrorResumeNext {
                                // If the file cannot be read either, memory starts from an empty
                                // sequence.
                                memoryDataSource.storeInteractions(emptySequence())
                            }
                }
    }

    fun recordEvent(
            userInteractionEvent: LeagueEvent
    ): Single<Sequence<String>> {
        // On failure, recording is retried once in memory. If that also fails, the file is
        // reloaded into memory and the event is recorded again.
        return memoryDataSource.recordEvent(userInteractionEvent)
                .onErrorResumeNext { error ->
                    synchronized(this) {
                        memoryDataSource.recordEvent(userInteractionEvent)
                                .onErrorResumeNext { error ->
                                    fileDataSource.readInteractions()
                                            .flatMap {
                                                memoryDataSource.storeInteractions(it)
                                                memoryDataSource.recordEvent(userInteractionEvent)
                                            }
                                }
                    }
                }
    }

    /**
     * Overwrites the file with the memory contents.
     */
    fun syncInteractions(): Single<Boolean> {
        return memoryDataSource.readInteractions()
                .flatMap {
                    fileDataSource.writeInteractions(it)
                }
                .onErrorResumeNext { error ->
                    fileDataSource.writeInteractions(emptySequence())
                }
    }
}
