/*
 * Lists the reasons a user can pick when contacting support, each with the string resource for its
 * description.
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.zenvivex.laligafantasy.R

enum class ContactSupportReasons(val descriptionResource: Int){
    SUGGESTIONS(R.string.zendeskForm_reason1),
    OPT_OUT_FROM_SYSTEM(R.string.zendeskForm_reason2),
    REPORT_CHEATER(R.string.zendeskForm_reason3),
    PROBLEM_POINTS_MONEY(R.string.zendeskForm_reason4),
    PROBLEM_DIVISIONS_RANKING(R.string.zendeskForm_reason5),
    PROBLEM_PLAYER_STATS(R.string.zendeskForm_reason6),
    PROBLEM_ACCESS(R.string.zendeskForm_reason7),
    PROBLEM_MARKET(R.string.zendeskForm_reason8),
    GENERAL_INFORMATION(R.string.zendeskForm_reason9),
    PROBLEM_PREMIUM_LEAGUES(R.string.zendeskForm_reason11),
    PROBLEM_SUBSCRIPTIONS_AND_IN_APP_PURCHASES(R.string.zendeskForm_reason12),
    OTHER(R.string.zendeskForm_reason10);

    companion object {
        /**
         * The index is taken as the ordinal, so entry order must match the order the list shows.
         * OTHER is last even though its resource is reason10. An index outside 0..11 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun getFromListIndex(index: Int) = values()[index]
    }
}
