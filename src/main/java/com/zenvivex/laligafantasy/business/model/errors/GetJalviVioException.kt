/*
 * Bare Throwable subtype with no message, so toString shows just the class name.
 */
package com.zenvivex.laligafantasy.business.model.errors

class GetJalviVioException : Throwable()
