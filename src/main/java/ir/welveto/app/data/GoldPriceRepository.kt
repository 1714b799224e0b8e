package ir.welveto.app.data

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Reads the /gold/price endpoint; the payload may sit at the root or under "result" or "data".
 * The system property welveto.price.url, when set, replaces the address (runs and tests here).
 */
class GoldPriceRepository {
    suspend fun fetch(): GoldPriceResult = withContext(Dispatchers.IO) {
        val address = System.getProperty("welveto.price.url", "https://app.bullion.example/api/v1/gold/price")
        val connection = (URL(address).openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            connectTimeout = 10_000
            readTimeout = 10_000
            setRequestProperty("Accept", "application/json")
        }
        try {
            // Any non-2xx status fails without reading the body.
            if (connection.responseCode !in 200..299) return@withContext GoldPriceResult.Failure
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val root = JSONObject(body)
            val data = root.optJSONObject("result") ?: root.optJSONObject("data") ?: root
            // "gold" wins over "sellPrice"; a missing or non-numeric value becomes 0 and is
            // rejected below.
            val sell = data.optLong("gold", data.optLong("sellPrice", 0L))
            // When both buy keys are absent, buy copies sell, so one quoted price fills both
            // sides.
            val buy = data.optLong("buyGold", data.optLong("buyPrice", sell))
            if (sell <= 0) return@withContext GoldPriceResult.Failure
            GoldPriceResult.Success(
                GoldPrice(
                    sellPrice = sell,
                    buyPrice = if (buy > 0) buy else sell,
                    lastUpdated = data.optString("lastUpdated")
                )
            )
        } catch (e: Exception) {
            // Timeouts, I/O errors and malformed JSON all become Failure.
            GoldPriceResult.Failure
        } finally {
            // Runs on every path, including the early returns.
            connection.disconnect()
        }
    }
}
