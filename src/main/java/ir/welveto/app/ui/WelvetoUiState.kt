/*
 * Immutable snapshot of the price screen, which starts out loading with no price.
 */
package ir.welveto.app.ui

import ir.welveto.app.data.GoldPrice

data class WelvetoUiState(
    val price: GoldPrice? = null,
    val loading: Boolean = true,
    val priceUnavailable: Boolean = false,
    val fetchedAt: Long? = null,
)
