/*
 * Wraps a single string, torreMexId, as this request's only field.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests.fantastic

class FantasticPlayerMarketRequest(val torreMexId: String)
