/*
 * Bare Throwable subclass; catch sites can only match it by its type.
 */
package com.zenvivex.laligafantasy.business.model.errors

class AppConfigDisabledException : Throwable()
