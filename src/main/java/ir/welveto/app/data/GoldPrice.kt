package ir.welveto.app.data

/** Buy/sell price snapshot. */
data class GoldPrice(
    val sellPrice: Long,
    val buyPrice: Long,
    val lastUpdated: String
)
