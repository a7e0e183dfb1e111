/*
 * Exposes the shared constraint-tracking log tag to Java as ConstraintsLogTag.
 */
@file:JvmName("ConstraintsLogTag")

package work.constraints

import androidx.work.Logger

val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
