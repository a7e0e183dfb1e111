/*
 * Maps error code strings, in dotted groups such as "030.01.05", to constants that each carry an
 * Android string resource id for the message to show. The companion indexes every constant by its
 * code once, and getByCode turns a raw code into its constant or null. Two constants use negative
 * codes that follow no dotted pattern. Message ids are not unique per code: several codes point at
 * one shared resource, so the constant, not the resource, identifies the error.
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.zenvivex.laligafantasy.R

/**
 * code must stay unique across constants: the map built below keeps only the last constant for a
 * repeated key, so a duplicate would hide the earlier one from getByCode.
 */
enum class FantasyApiExceptions(val code: String, val stringResId: Int) {
    /**
     * Code "-1" sits outside the dotted scheme yet is still indexed, so getByCode("-1") returns
     * this constant, which pairs with the generic default API error text.
     */
    ERRORCODE_NONE("-1", R.string.apierror_default),
    /**
     * Code "-2" is also indexed; its message is the default failed-operation text rather than the
     * generic API error used by ERRORCODE_NONE.
     */
    ERRORCODE_NONE_MARKET_OPERATION("-2", R.string.operation_failed_default_error),
    /**
     * Codes must match exactly as strings: "020.01.01" finds this constant, while "20.01.01" or
     * "020.1.1" makes getByCode return null.
     */
    ERRORCODE_020_01_01("020.01.01", R.string.apierror_020_01_01),
    ERRORCODE_020_01_02("020.01.02", R.string.apierror_020_01_02),
    ERRORCODE_020_01_03("020.01.03", R.string.apierror_020_01_03),
    ERRORCODE_020_01_04("020.01.04", R.string.apierror_020_01_04),
    ERRORCODE_020_01_05("020.01.05", R.string.apierror_020_01_05),
    ERRORCODE_020_01_06("020.01.06", R.string.apierror_020_01_06),
    ERRORCODE_020_01_07("020.01.07", R.string.apierror_020_01_07),
    ERRORCODE_020_01_08("020.01.08", R.string.apierror_020_01_08),
    ERRORCODE_020_01_09("020.01.09", R.string.apierror_020_01_09),
    /**
     * The sequence jumps from 09 to 12 here, so "020.01.10" and "020.01.11" have no constant and
     * look up to null.
     */
    ERRORCODE_020_01_12("020.01.12", R.string.apierror_020_01_12),
    ERRORCODE_020_01_16("020.01.16", R.string.apierror_020_01_16),
    ERRORCODE_020_01_23("020.01.23", R.string.apierror_020_01_23),
    ERRORCODE_020_01_33("020.01.33", R.string.apierror_020_01_33),
    ERRORCODE_020_01_34("020.01.34", R.string.apierror_020_01_34),
    ERRORCODE_020_02_01("020.02.01", R.string.apierror_020_02_01),
    ERRORCODE_030_01_01("030.01.01", R.string.apierror_030_01_01),
    ERRORCODE_030_01_02("030.01.02", R.string.apierror_030_01_02),
    ERRORCODE_030_01_03("030.01.03", R.string.apierror_030_01_03),
    ERRORCODE_030_01_04("030.01.04", R.string.apierror_030_01_04),
    ERRORCODE_030_01_05("030.01.05", R.string.apierror_030_01_05),
    ERRORCODE_030_01_06("030.01.06", R.string.apierror_030_01_06),
    ERRORCODE_030_01_07("030.01.07", R.string.apierror_030_01_07),
    ERRORCODE_030_01_08("030.01.08", R.string.apierror_030_01_08),
    ERRORCODE_030_01_09("030.01.09", R.string.apierror_030_01_09),
    ERRORCODE_030_01_10("030.01.10", R.string.apierror_030_01_10),
    ERRORCODE_030_01_11("030.01.11", R.string.apierror_030_01_11),
    ERRORCODE_030_01_12("030.01.12", R.string.apierror_030_01_12),
    ERRORCODE_030_01_13("030.01.13", R.string.apierror_030_01_13),
    ERRORCODE_030_01_14("030.01.14", R.string.apierror_030_01_14),
    ERRORCODE_030_01_15("030.01.15", R.string.apierror_030_01_15),
    ERRORCODE_030_01_16("030.01.16", R.string.apierror_030_01_16),
    ERRORCODE_030_01_17("030.01.17", R.string.apierror_030_01_17),
    ERRORCODE_030_01_18("030.01.18", R.string.apierror_030_01_18),
    ERRORCODE_030_01_19("030.01.19", R.string.apierror_030_01_19),
    ERRORCODE_030_01_22("030.01.22", R.string.apierror_030_01_22),
    ERRORCODE_030_01_23("030.01.23", R.string.apierror_030_01_23),
    ERRORCODE_030_01_24("030.01.24", R.string.apierror_030_01_24),
    ERRORCODE_030_01_26("030.01.26", R.string.apierror_030_01_26),
    ERRORCODE_030_01_27("030.01.27", R.string.apierror_030_01_27),
    ERRORCODE_030_01_28("030.01.28", R.string.apierror_030_01_28),
    ERRORCODE_030_01_29("030.01.29", R.string.apierror_030_01_29),
    ERRORCODE_030_01_30("030.01.30", R.string.apierror_030_01_30),
    ERRORCODE_030_01_31("030.01.31", R.string.apierror_030_01_31),
    ERRORCODE_030_01_32("030.01.32", R.string.apierror_030_01_32),
    ERRORCODE_030_01_33("030.01.33", R.string.apierror_030_01_33),
    ERRORCODE_030_01_34("030.01.34", R.string.apierror_030_01_34),
    ERRORCODE_030_01_35("030.01.35", R.string.apierror_030_01_35),
    ERRORCODE_030_01_36("030.01.36", R.string.apierror_030_01_36),
    ERRORCODE_030_01_37("030.01.37", R.string.apierror_030_01_37),
    ERRORCODE_030_01_38("030.01.38", R.string.apierror_030_01_38),
    ERRORCODE_030_01_39("030.01.39", R.string.apierror_030_01_39),
    ERRORCODE_030_01_40("030.01.40", R.string.apierror_030_01_40),
    ERRORCODE_030_01_41("030.01.41", R.string.apierror_030_01_41),
    ERRORCODE_030_01_42("030.01.42", R.string.apierror_030_01_42),
    ERRORCODE_030_01_43("030.01.43", R.string.apierror_030_01_43),
    ERRORCODE_030_01_44("030.01.44", R.string.apierror_030_01_44),
    ERRORCODE_030_01_45("030.01.45", R.string.apierror_030_01_45),
    ERRORCODE_030_01_46("030.01.46", R.string.apierror_030_01_46),
    ERRORCODE_030_01_47("030.01.47", R.string.apierror_030_01_47),
    ERRORCODE_030_01_48("030.01.48", R.string.apierror_030_01_48),
    ERRORCODE_030_01_49("030.01.49", R.string.apierror_030_01_49),
    ERRORCODE_030_01_50("030.01.50", R.string.apierror_030_01_50),
    ERRORCODE_030_01_51("030.01.51", R.string.apierror_030_01_51),
    ERRORCODE_030_01_52("030.01.52", R.string.apierror_030_01_52),
    ERRORCODE_030_01_53("030.01.53", R.string.apierror_030_01_53),
    ERRORCODE_030_01_54("030.01.54", R.string.apierror_030_01_54),
    ERRORCODE_070_03_01("070.03.01", R.string.apierror_070_03_01),
    ERRORCODE_070_03_02("070.03.02", R.string.apierror_070_03_02),
    /**
     * These groups keep a four-digit leading segment with its zero, so the lookup key is
     * "0100.03.01", not "100.03.01".
     */
    ERRORCODE_0100_03_01("0100.03.01", R.string.apierror_0100_03_01),
    ERRORCODE_0100_03_02("0100.03.02", R.string.apierror_0100_03_02),
    ERRORCODE_0100_03_03("0100.03.03", R.string.apierror_0100_03_03),
    ERRORCODE_0100_03_04("0100.03.04", R.string.apierror_0100_03_04),
    ERRORCODE_0100_03_05("0100.03.05", R.string.apierror_0100_03_05),
    ERRORCODE_0102_01_01("0102.01.01", R.string.apierror_0102_01_01),
    ERRORCODE_0103_01_01("0103.01.01", R.string.apierror_0103_01_01),
    ERRORCODE_0105_01_01("0105.01.01", R.string.apierror_0105_01_01),
    ERRORCODE_0105_01_02("0105.01.02", R.string.apierror_0105_01_02),
    /**
     * Codes in the 201 group reuse resources: 201.01.02, 201.01.04, 201.01.05, 201.02.02 and
     * 201.04.08 all share the generic in-app purchase error text.
     */
    ERRORCODE_201_01_01("201.01.01", R.string.inapp_purchases_error_messages_item_already_owned),
    ERRORCODE_201_01_02("201.01.02", R.string.inapp_purchases_error_messages_generic),
    ERRORCODE_201_01_03("201.01.03", R.string.fantasyPremium_leagueCreatedNotPrivateBody),
    ERRORCODE_201_01_04("201.01.04", R.string.inapp_purchases_error_messages_generic),
    ERRORCODE_201_01_05("201.01.05", R.string.inapp_purchases_error_messages_generic),
    ERRORCODE_201_01_06("201.01.06", R.string.apierror_201_01_06),
    ERRORCODE_201_01_08("201.01.08", R.string.apierror_201_04_03),
    ERRORCODE_201_02_01("201.02.01", R.string.apierror_201_02_01),
    ERRORCODE_201_02_02("201.02.02", R.string.inapp_purchases_error_messages_generic),
    ERRORCODE_201_04_01("201.04.01", R.string.apierror_201_04_01),
    /**
     * 201.04.02 reuses the 201.04.01 message, and 201.01.08, 201.04.06 and 201.04.07 reuse the
     * 201.04.03 one, so these codes differ only as constants.
     */
    ERRORCODE_201_04_02("201.04.02", R.string.apierror_201_04_01),
    ERRORCODE_201_04_03("201.04.03", R.string.apierror_201_04_03),
    ERRORCODE_201_04_06("201.04.06", R.string.apierror_201_04_03),
    ERRORCODE_201_04_07("201.04.07", R.string.apierror_201_04_03),
    ERRORCODE_201_04_08("201.04.08", R.string.inapp_purchases_error_messages_generic);

    companion object {
        /**
         * Built once when the companion initializes, after every constant exists; associateBy keys
         * each constant by its code, e.g. "030.01.05" to ERRORCODE_030_01_05.
         */
        private val map = values().associateBy(FantasyApiExceptions::code)
        /**
         * Looks up the exact code string in the map in constant time; any unlisted code yields
         * null, and no fallback to ERRORCODE_NONE happens here.
         */
        fun getByCode(code: String): FantasyApiExceptions? {
            return map[code]
        }
    }
}
