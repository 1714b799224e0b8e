package ir.welveto.app

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Milligrams in one gram: TradeCalculator counts gold in milligrams. */
const val ONE_GRAM = 1_000L

internal object PersianNumbers {
    /**
     * The shared formatters are not thread-safe; call these functions from one thread at a time.
     */
    private val formatter = NumberFormat.getIntegerInstance(Locale("fa", "IR"))
    private val fractionFormatter = NumberFormat.getNumberInstance(Locale("fa", "IR"))
    private val timeFormatter = SimpleDateFormat("HH:mm", Locale("fa", "IR"))

    fun format(value: Long): String = formatter.format(value)

    /** Keeps up to three fraction digits, enough for milligrams. */
    fun format(value: Double): String = fractionFormatter.format(value)

    fun goldFromMilligrams(value: Long): String = format(value.toDouble() / ONE_GRAM)

    fun time(value: Long): String = timeFormatter.format(Date(value))
}
