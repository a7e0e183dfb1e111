/*
 * Gives a loan operation's direction: outgoing or incoming.
 */
package com.zenvivex.laligafantasy.business.model.entities

enum class LoanOperationType {
    OUTGOING, INCOMING
}
