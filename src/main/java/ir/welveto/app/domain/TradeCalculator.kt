package ir.welveto.app.domain

import ir.welveto.app.ONE_GRAM

/**
 * goldMilligrams(1_000_000, 3_000_000) returns 333, because toLong truncates 333.33 rather than
 * rounding. Non-positive inputs give 0.
 */
object TradeCalculator {
    /** Computes grams as integer milligrams so amount ÷ price keeps its fraction. */
    fun goldMilligrams(amountToman: Long, pricePerGram: Long): Long =
        if (amountToman <= 0L || pricePerGram <= 0L) 0L else (amountToman.toDouble() / pricePerGram * ONE_GRAM).toLong()

    /** Converts Persian/Arabic-Indic digits to ASCII digits and drops every non-digit character. */
    fun normalizeNumber(value: String): String =
        value.map {
            when (it) {
                in '۰'..'۹' -> '0' + (it - '۰')
                in '٠'..'٩' -> '0' + (it - '٠')
                else -> it
            }
        }.joinToString("").filter { it.isDigit() }
}
