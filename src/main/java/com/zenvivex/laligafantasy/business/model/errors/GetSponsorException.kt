/*
 * Throwable built with the default constructor only, so its message and cause stay null.
 */
package com.zenvivex.laligafantasy.business.model.errors

class GetSponsorException : Throwable()
