/*
 * Groups a loan operation's details; all fields default to null, so callers pass only known ones.
 */
package com.zenvivex.laligafantasy.business.model.entities

data class LoanOperationData(
    val involvedManagerAvatar: String? = null,
    val involvedManagerAlias: String? = null,
    val involvedManagerType: LoanOperationInvolvedManagerType? = null,
    val loanOperationType: LoanOperationType? = null
)
