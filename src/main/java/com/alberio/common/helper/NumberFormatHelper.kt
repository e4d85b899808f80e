/*
 * Formats numbers for display: prices to exactly two decimals, decimals with grouping, and large
 * values and counts shortened with 万.
 */
package com.alberio.common.helper

object NumberFormatHelper {

    /**
     * BigDecimal(double) keeps the exact binary value, so 1.005 becomes "1.00", not "1.01".
     */
    fun formatPrice(value: Double): String {
        val bd = java.math.BigDecimal(value)
        return bd.setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toString()
    }

    /**
     * Null parses as 0, and unparsable text returns "0". With a comma-grouping locale,
     * "1234567.891" gives "1,234,567.89".
     */
    fun formatDecimal(price: String?): String {
        try {
            val bd = java.math.BigDecimal.valueOf(price?.toDouble() ?: 0.0)
            val df = java.text.DecimalFormat()
            val str = ",###.##"
            df.applyPattern(str)
            return df.format(bd.toDouble())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return "0"
        }
    }

    /**
     * Above 10000 the quotient is truncated, so 25600 gives "2万". Exactly 10000 stays "10000".
     */
    fun formatWan(value: Double): String {
        val df = java.text.DecimalFormat("###.##")
        return if (value > 10000) {
            java.math.BigDecimal(value / 10000).setScale(
                0,
                java.math.BigDecimal.ROUND_DOWN
            ).toString() + "万"
        } else {
            df.format(value)
        }
    }

    /**
     * 12345 gives "1万+", and 100000 or more gives "10万+". Smaller and negative values print
     * unchanged.
     */
    fun formatCount(countValue: Long): String {
        return if (countValue >= 100000) {
            "10万+"
        } else if (countValue in 10000..99999) {
             "${(countValue / 10000).toString()}万+"
        } else {
            countValue.toString()
        }
    }
}
