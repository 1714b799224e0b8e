/*
 * A private factory object that, when invoked, returns a new Compose state holding an empty
 * string.
 */
package ir.welveto.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object TradeScreenAmountState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
