package ir.welveto.app

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object PersianNumbers {
    /**
     * Both shared formatters are not thread-safe; call these functions from one thread at a time.
     */
    private val formatter = NumberFormat.getIntegerInstance(Locale("fa", "IR"))
    private val timeFormatter = SimpleDateFormat("HH:mm", Locale("fa", "IR"))

    fun format(value: Long): String = formatter.format(value)

    fun time(value: Long): String = timeFormatter.format(Date(value))
}
