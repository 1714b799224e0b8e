/*
 * Callback that passes text input through TradeCalculator.normalizeNumber and stores at most 12
 * characters in the amount state.
 */
package ir.welveto.app

import androidx.compose.runtime.MutableState
import ir.welveto.app.domain.TradeCalculator

class AmountChanged(private val amount: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) {
        amount.value = TradeCalculator.normalizeNumber(input).take(12)
    }
}
