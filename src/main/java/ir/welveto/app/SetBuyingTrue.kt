/*
 * Zero-argument callback that sets the shared buying flag to true.
 */
package ir.welveto.app

import androidx.compose.runtime.MutableState

class SetBuyingTrue(private val buying: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        buying.value = true
    }
}
