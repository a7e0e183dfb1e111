package app.tasks

import com.google.android.gms.tasks.Task
import io.reactivex.Single

/**
 * Emits the task's result once it completes; a failed task fails the Single with its exception.
 */
fun <T : Any> Task<T>.toSingle(): Single<T> = Single.create { emitter ->
    addOnSuccessListener { emitter.onSuccess(it) }
    addOnFailureListener { emitter.onError(it) }
}
