/*
 * Holds a phone number and builds a masked copy of it.
 */
package com.zenvivex.laligafantasy.business.model.entities

data class UserLeagueRequirementsData(
    var phoneNumber: String? = null
) {
    /**
     * Maps each character to one character, so the length is kept. Digits become X, spaces and
     * plus signs stay, and anything else becomes #, so "+34 600" gives "+XX XXX". A null number
     * gives an empty string.
     */
    fun getAnonymizedPhoneNumber(): String {
        var anonymizedPhoneNumber = ""
        phoneNumber?.forEach {
            if (it == ' ') {
                anonymizedPhoneNumber += ' '
            } else {
                if (it == '+') {
                    anonymizedPhoneNumber += '+'
                } else {
                    if (it in '0'..'9') {
                        anonymizedPhoneNumber += 'X'
                    } else {
                        anonymizedPhoneNumber += '#'
                    }
                }
            }
        }
        return anonymizedPhoneNumber
    }
}
