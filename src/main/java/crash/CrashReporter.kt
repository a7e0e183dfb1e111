/*
 * Installs itself as the process-wide default handler for uncaught exceptions. For selected
 * exceptions it records a report and then chains to whatever handler was set before it. When
 * a0_2.p() holds, enable also loads stored reports through k_2.p. It keeps those whose f() is
 * true, sorts them and uploads at most five under "crash_reports".
 */
package crash

import android.util.Log
import com.facebook.internal.p0_2
import l7.b_2
import l7.c_2
import l7.k_2
import org.json.JSONArray
import org.json.JSONException
import w6.a0_2
import w6.j0_2
import kotlin.math.min

class CrashReporter private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Exceptions for which k_2.j is false go straight to the previous handler with no report.
        if (!k_2.j(e)) {
            previousHandler?.uncaughtException(t, e)
            return
        }
        b_2.c(e)
        c_2.a_2.b(e, c_2.c_3.CrashReport).g()
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        private val TAG = CrashReporter::class.java.canonicalName

        private var instance: CrashReporter? = null

        /**
         * Synchronized so that concurrent calls install at most one handler; the upload check
         * still runs on each call.
         */
        @Synchronized
        fun enable() {
            if (a0_2.p()) {
                uploadCrashReports()
            }

            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }

            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReporter(defaultHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun uploadCrashReports() {
            if (p0_2.a0()) {
                return
            }

            val crashReportFiles = k_2.p()

            val crashReports = crashReportFiles
                .map { file -> c_2.a_2.d(file) }
                .filter { file -> file.f() }
                .sortedWith { o1, o2 -> compareReports(o1, o2) }

            // With eight valid reports, only indices 0 to 4 go into the array.
            val ourLimit = 5
            val crashReportsToUpload = JSONArray()
            for (i in 0 until min(crashReports.size, ourLimit)) {
                crashReportsToUpload.put(crashReports[i])
            }

            k_2.s("crash_reports", crashReportsToUpload
            ) { onUploadResponse(crashReports, it) }
        }

        private fun compareReports(
            o1: c_2,
            o2: c_2
        ): Int {
            return o1.b(o2)
        }

        private fun onUploadResponse(
            reports: List<c_2>,
            response: j0_2
        ) {
            try {
                // The response is inspected only when b() is null; a JSONException is swallowed
                // and leaves the reports untouched.
                if (response.b() == null) {
                    val success = response.d()?.getBoolean("success") == true
                    if (success) {
                        // On success every loaded report receives a(), not only the five that were
                        // uploaded.
                        for (report in reports) {
                            report.a()
                        }
                    }
                }
            } catch (e: JSONException) {
            }
        }
    }
}
