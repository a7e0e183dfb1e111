package weeks

import com.zenvivex.laligafantasy.business.model.entities.Week
import java.util.Date

object WeekUtils {

    /** A week is finished once its closing date has passed. */
    fun isWeekFinished(week: Week): Boolean = week.endDate.before(Date())
}
