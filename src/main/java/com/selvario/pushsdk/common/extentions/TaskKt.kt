/*
 * Suspends a coroutine until a Play services Task succeeds or fails, then resumes with its result
 * or throws its exception.
 */
package com.selvario.pushsdk.common.extentions

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal suspend fun <TResult> Task<TResult>.await(): TResult =
    suspendCoroutine { cont ->
        addOnSuccessListener { cont.resume(it) }
        addOnFailureListener { cont.resumeWithException(it) }
    }

/**
 * A separate JVM name keeps this Void overload from clashing with the generic await.
 */
@JvmName("awaitVoid")
internal suspend fun Task<Void>.await() {
    suspendCoroutine { cont ->
        addOnSuccessListener { cont.resume(Unit) }
        addOnFailureListener { cont.resumeWithException(it) }
    }
}
