/*
 * Plain JUnit tests of TradeCalculator's pure functions, run without the Android runner.
 */
package ir.welveto.app

import ir.welveto.app.domain.TradeCalculator
import org.junit.Assert.assertEquals
import org.junit.Test

class TradeCalculatorTest {
    @Test
    fun goldMilligramsTruncatesAndRejectsNonPositiveInputs() {
        // 1,000,000 rials at 3,000,000 a gram is 333.33 mg, cut down to 333.
        assertEquals(333L, TradeCalculator.goldMilligrams(1_000_000, 3_000_000))
        assertEquals(1_500L, TradeCalculator.goldMilligrams(15_000_000, 10_000_000))
        assertEquals(0L, TradeCalculator.goldMilligrams(0, 3_000_000))
        // A zero or negative amount or price gives 0, never a negative weight.
        assertEquals(0L, TradeCalculator.goldMilligrams(-5, 3_000_000))
        assertEquals(0L, TradeCalculator.goldMilligrams(1_000_000, 0))
        assertEquals(0L, TradeCalculator.goldMilligrams(1_000_000, -1))
    }

    @Test
    fun normalizeNumberTurnsPersianAndArabicIndicDigitsToAsciiAndDropsTheRest() {
        assertEquals("0123456789", TradeCalculator.normalizeNumber("۰۱۲۳۴۵۶۷۸۹"))
        assertEquals("0123456789", TradeCalculator.normalizeNumber("٠١٢٣٤٥٦٧٨٩"))
        // Letters, commas, spaces and the minus sign are dropped, so "-4" yields a plain 4 and
        // digits from mixed scripts join into one number.
        assertEquals("1234", TradeCalculator.normalizeNumber("1a۲,٣ -4"))
        assertEquals("", TradeCalculator.normalizeNumber("ریال"))
    }
}
