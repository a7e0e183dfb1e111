/*
 * Maps a numeric match state code to the status line shown for a match. MatchStatus.getType first
 * resolves the code to a MatchStatus, and each phase then picks a string resource. Several in-play
 * phases, including the shoot-out, share one message.
 */
package app.ui.messages

import app.forms.getString2
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.enums.MatchStatus

object MatchStatusMessages {

    fun getStatusMessage(matchStateCode: Int?): String {
        // Any result of getType not listed below gives an empty string rather than an error.
        return when (MatchStatus.getType(matchStateCode)) {
            MatchStatus.PRE_MATCH -> getString2(R.string.matches_not_start)
            MatchStatus.FIRST_HALF -> getString2(R.string.matches_start)
            MatchStatus.HALF_TIME -> getString2(R.string.matches_break)
            MatchStatus.SECOND_HALF -> getString2(R.string.matches_start)
            MatchStatus.EXTRA_FIRST_HALF -> getString2(R.string.matches_start)
            MatchStatus.EXTRA_SECOND_HALF -> getString2(R.string.matches_start)
            MatchStatus.FULL_TIME -> getString2(R.string.matches_end)
            MatchStatus.SHOOT_OUT -> getString2(R.string.matches_start)
            MatchStatus.EXTRA_HALF_TIME -> getString2(R.string.matches_start)
            MatchStatus.ABANDONED -> getString2(R.string.matches_abandoned)
            MatchStatus.CANCELLED -> getString2(R.string.matches_postponed)
            else -> ""
        }
    }
}
