/*
 * Carries ERRORCODE_030_01_33, the same code as LoanOfferMoneyIsNotEnoughBelnoVioException, so
 * only the class separates the two.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class LoanMinOfferedValueIsNotEnoughBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_33)
