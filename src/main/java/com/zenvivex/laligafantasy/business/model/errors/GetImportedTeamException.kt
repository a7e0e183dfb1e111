/*
 * Parameterless Throwable, so thrown instances carry only their stack trace.
 */
package com.zenvivex.laligafantasy.business.model.errors

class GetImportedTeamException : Throwable()
