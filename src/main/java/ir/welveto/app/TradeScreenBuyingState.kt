/*
 * A private factory object whose every invocation creates a new Compose Boolean state starting at
 * true.
 */
package ir.welveto.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object TradeScreenBuyingState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
