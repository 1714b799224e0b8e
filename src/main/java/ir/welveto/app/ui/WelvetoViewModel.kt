/*
 * Keeps the gold price screen state in a StateFlow, refreshed by a once-a-minute polling loop and
 * by retry calls. Both paths go through refreshPrice: success replaces the whole state with a new
 * timestamp, and failure keeps the last price and flags it unavailable.
 */
package ir.welveto.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.welveto.app.data.GoldPriceRepository
import ir.welveto.app.data.GoldPriceResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WelvetoViewModel(private val repository: GoldPriceRepository = GoldPriceRepository()) : ViewModel() {
    private val _state = MutableStateFlow(WelvetoUiState())
    val state: StateFlow<WelvetoUiState> = _state.asStateFlow()

    init {
        // Refresh the price once a minute for the lifetime of the view model.
        viewModelScope.launch {
            while (true) {
                // The loading flag is shown only until a price has arrived; later polls update
                // silently.
                refreshPrice(showLoading = _state.value.price == null)
                delay(60_000L)
            }
        }
    }

    fun retry() {
        // This runs alongside the polling loop, so the two fetches may finish in either order.
        viewModelScope.launch { refreshPrice(showLoading = true) }
    }

    private suspend fun refreshPrice(showLoading: Boolean) {
        if (showLoading) _state.value = _state.value.copy(loading = true)
        when (val result = repository.fetch()) {
            is GoldPriceResult.Success -> _state.value = WelvetoUiState(
                price = result.price,
                loading = false,
                priceUnavailable = false,
                fetchedAt = System.currentTimeMillis(),
            )
            // Keeps any earlier price and fetchedAt so the last known value stays visible.
            GoldPriceResult.Failure -> _state.value = _state.value.copy(
                loading = false,
                priceUnavailable = true,
            )
        }
    }
}
