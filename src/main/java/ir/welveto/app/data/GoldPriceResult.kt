package ir.welveto.app.data

/** Outcome of a gold price fetch. */
sealed interface GoldPriceResult {
    data class Success(val price: GoldPrice) : GoldPriceResult
    /**
     * Carries no cause, so callers cannot tell network, status and parse failures apart.
     */
    data object Failure : GoldPriceResult
}
