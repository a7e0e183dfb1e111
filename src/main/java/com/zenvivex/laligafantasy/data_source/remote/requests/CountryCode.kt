package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

/**
 * A country code as the regions list carries it, and as the body of the region-by-country call.
 */
class CountryCode(@SerializedName("code") val countryCode: String?)
