/*
 * Bare Throwable subtype with no fields or overrides.
 */
package com.zenvivex.laligafantasy.business.model.errors

class GetSelectedClubException : Throwable()
