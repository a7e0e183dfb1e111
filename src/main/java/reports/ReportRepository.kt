/*
 * Sends team reports and their resolutions to FantasyApi. Each call turns the raw response into
 * its body with FantasyResponseMapper.mapBody, chained with flatMap, so the mapping runs only
 * after the request succeeds and its result becomes the returned Single.
 */
package reports

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.Report
import com.zenvivex.laligafantasy.business.model.entities.ReportSuccess
import com.zenvivex.laligafantasy.data_source.remote.requests.JudgeReportRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.ReportRequest
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reports on league teams: a manager reports a rival, the league admin resolves the report.
 */
class ReportRepository @Inject constructor(private val api: FantasyApi) {

    fun reportPlayer(teamReported: String, message: String): Single<ReportSuccess> =
        api.createTeamReport(teamReported, ReportRequest(message)).flatMap { FantasyResponseMapper.mapBody(it) }

    /**
     * Both judge methods call the same endpoint. This one builds JudgeReportRequest with the side
     * alone, and the next one adds the message.
     */
    fun judgePlayer(teamReported: String, side: String): Single<Report> =
        api.resolveTeamReport(teamReported, JudgeReportRequest(side)).flatMap { FantasyResponseMapper.mapBody(it) }

    fun judgePlayerWithMessage(teamReported: String, side: String, message: String): Single<Report> =
        api.resolveTeamReport(teamReported, JudgeReportRequest(side, message)).flatMap { FantasyResponseMapper.mapBody(it) }
}
