/*
 * Zero-argument callback that sets the shared buying flag to false.
 */
package ir.welveto.app

import androidx.compose.runtime.MutableState

class SetBuyingFalse(private val buying: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        buying.value = false
    }
}
