package app.dialogs

import app.forms.getString2
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.Week
import java.util.Date

/**
 * Centralized week/fixture label formatting and parsing.
 */
object WeekLabels {

    /**
     * Formats a week number as "<fixture prefix> X"
     */
    fun formatWeekLabel(weekNumber: Int, fixturePrefix: String = getString2(R.string.fixture_abbreviation)): String {
        // Example: formatWeekLabel(5, "J") gives "J 5". The default prefix is read from resources
        // on every call that omits it.
        return "$fixturePrefix $weekNumber"
    }

    /**
     * Parses a week number from strings like "Fixture 5" or "5"
     */
    fun parseWeekNumber(weekRankingRepresentation: String): Int? {
        // Spaces are removed and every digit is kept in order, wherever it sits. "Fixture 5" gives
        // 5 and "F1x2" gives 12. A string with no digits, or digits too long for an Int, gives
        // null.
        val (weekNumber, _) = weekRankingRepresentation.replace(" ", "").let { str ->
            val numberBuilder = StringBuilder()
            val stringBuilder = StringBuilder()
            for (char in str) {
                if (char.isDigit()) numberBuilder.append(char) else stringBuilder.append(char)
            }
            numberBuilder.toString() to stringBuilder.toString()
        }
        return weekNumber.toIntOrNull()
    }

    /**
     * Checks if a week is the last week of the season and has ended
     */
    fun isSeasonEnded(week: Week): Boolean {
        // True only for week 38 with no next week whose end date is already before the current
        // time.
        return week.nextWeekNumber == null && week.weekNumber == 38 && week.endDate.before(Date())
    }

    enum class FixtureFilter {
        UNTIL_LAST_PLAYED_FIXTURE,
        UNTIL_CURRENT_FIXTURE,
        UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON,
        FULL_SEASON
    }
}
