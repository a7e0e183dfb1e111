/*
 * Distinguishes the user from a rival as the manager in a loan operation.
 */
package com.zenvivex.laligafantasy.business.model.entities

enum class LoanOperationInvolvedManagerType {
    USER, RIVAL
}
