/*
 * Wraps a single integer, fenveRelId, as this request's only field.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests.fantastic

class FantasticTeamRequest(val fenveRelId: Int)
