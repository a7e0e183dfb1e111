/*
 * Gson response that holds an accepted version string and a flag for whether it is the current
 * version. It exposes the version as a DspBradeVikVersion parsed from a "major.minor" string.
 */
package com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion
import java.io.Serializable

class BroadcasterOrSponsorPelmeTecAcceptanceResponse (
    @SerializedName("VersionAccepted")
    val versionAccepted: String?= null,
    @SerializedName("IsActualVersion")
    val isLatestVersion: Boolean = false
): Serializable {
    /**
     * Parsed on every read. For example, "3.1" gives major 3 and minor 1, and in "1.2.5" the third
     * part is ignored. A null string returns the default DspBradeVikVersion(). A string with no
     * dot or a non-numeric part throws, and the exception is logged before the default is
     * returned.
     */
    val bradeVikVersionAccepted: DspBradeVikVersion
        get() {
            try {
                versionAccepted?.let {
                    val explodedVersion = it.split(".")
                    if(explodedVersion != null) {
                        return DspBradeVikVersion(
                            majorVersion = explodedVersion[0].toInt(),
                            minorVersion = explodedVersion[1].toInt()
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
            return DspBradeVikVersion()
        }
}
