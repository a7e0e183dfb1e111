/*
 * Shares ERRORCODE_030_01_33 with LoanMinOfferedValueIsNotEnoughBelnoVioException, so its class is
 * what distinguishes the two.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class LoanOfferMoneyIsNotEnoughBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_33)
