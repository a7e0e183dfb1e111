/*
 * Bare Throwable subclass that carries no detail about which entry expired.
 */
package com.zenvivex.laligafantasy.business.model.errors

class DspConsentsCacheExpiredException : Throwable()
