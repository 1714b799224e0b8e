/*
 * Follows the live price from fetch to screen: the spinner before the first answer, the
 * unavailable card and its retry, polling once a minute, and GoldPriceRepository's parsing and
 * failure cases, all against PriceApi. An empty compose rule is used and MainActivity is launched
 * through ActivityScenario. A test can therefore change the address or hold the server before the
 * activity exists, and can launch twice in one test.
 */
package ir.welveto.app

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.welveto.app.data.GoldPrice
import ir.welveto.app.data.GoldPriceRepository
import ir.welveto.app.data.GoldPriceResult
import ir.welveto.app.ui.WelvetoViewModel
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LivePriceTest {
    @get:Rule(order = 0)
    val api = PriceApi()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /**
     * Strings come from the application context because the empty compose rule has no activity of
     * its own.
     */
    private fun str(id: Int, vararg args: Any) =
        ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    private val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)

    /**
     * Binding port 0 takes a free port, and use closes the socket at once. The address therefore
     * names a port with no listener, and connections to it are refused.
     */
    private fun closedPortUrl() = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/api/v1/gold/price" }

    private fun nextMinute() {
        // Advances Robolectric's main-looper clock by a minute so the delayed work of the next
        // poll runs, then waits for Compose to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        rule.waitForIdle()
    }

    @Test
    fun spinnerUntilTheFirstAnswerThenSellPriceAndTime() {
        // While the latch is set, PriceApi's handler blocks. The first fetch stays pending, so the
        // spinner can be seen.
        api.hold = CountDownLatch(1)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.onNode(spinner).assertIsDisplayed()
            api.hold!!.countDown()
            // This is the default sell price of 10,000,000 in Persian digits with thousands
            // separators.
            rule.waitForText("۱۰٬۰۰۰٬۰۰۰")
            rule.onNodeWithText(str(R.string.toman_per_gram)).assertIsDisplayed()
            var fetchedAt = 0L
            // Reads the fetch time on the main thread through onActivity; the !! fails the test if
            // a successful fetch left it null.
            scenario.onActivity { fetchedAt = ViewModelProvider(it)[WelvetoViewModel::class.java].state.value.fetchedAt!! }
            rule.onNodeWithText(str(R.string.updated_at, PersianNumbers.time(fetchedAt))).assertIsDisplayed()
            rule.onAllNodes(spinner).assertCountEquals(0)
        }
    }

    @Test
    fun failedFirstFetchShowsUnavailableAndRetryFetchesAgain() {
        // The first launch fails at the network level, since nothing listens on that port.
        System.setProperty("welveto.price.url", closedPortUrl())
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText(str(R.string.price_unavailable))
        }
        // The second launch reaches the server, but it answers 500, which must show the same
        // unavailable card.
        System.setProperty("welveto.price.url", api.url)
        api.status = 500
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText(str(R.string.price_unavailable))
            rule.onNodeWithText(str(R.string.price_unavailable_hint)).assertIsDisplayed()
            // With no price yet the trade card shows zeros.
            rule.onNodeWithText(str(R.string.trade)).performClick()
            // With no price, the Trade card's price row reads a Persian zero.
            rule.onNodeWithText(str(R.string.price)).assertTextEquals(str(R.string.price), "۰")
            rule.onNodeWithText(str(R.string.home)).performClick()
            api.status = 200
            // The retry button fetches again, and this time the server answers 200.
            rule.onNodeWithText(str(R.string.refresh_price)).performClick()
            rule.waitForText("۱۰٬۰۰۰٬۰۰۰")
            rule.onAllNodesWithText(str(R.string.price_unavailable)).assertCountEquals(0)
        }
    }

    @Test
    fun pollingEveryMinuteTakesNewPricesAndKeepsTheOldOneOnFailure() {
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("۱۰٬۰۰۰٬۰۰۰")
            // The new body takes effect only when the next poll fires.
            api.body = """{"gold": 12000000}"""
            nextMinute()
            rule.waitForText("۱۲٬۰۰۰٬۰۰۰")
            api.status = 500
            nextMinute()
            // After the failed poll, the test waits for the refresh icon, found by its content
            // description, as the sign that the failure was handled while the old price stays on
            // screen.
            rule.waitUntil(10_000) {
                rule.onAllNodesWithContentDescription(str(R.string.refresh_price)).fetchSemanticsNodes().isNotEmpty()
            }
            rule.onNodeWithText("۱۲٬۰۰۰٬۰۰۰").assertIsDisplayed()
            rule.onAllNodesWithText(str(R.string.price_unavailable)).assertCountEquals(0)
            api.status = 200
            api.body = """{"gold": 13000000}"""
            // The icon starts a fresh fetch, which picks up the 13,000,000 body.
            rule.onNodeWithContentDescription(str(R.string.refresh_price)).performClick()
            rule.waitForText("۱۳٬۰۰۰٬۰۰۰")
        }
    }

    /**
     * Sets the server's answer and runs one fetch synchronously. The repository picks up its
     * address from welveto.price.url, which PriceApi has set.
     */
    private fun fetch(body: String, status: Int = 200): GoldPriceResult {
        api.body = body
        api.status = status
        return runBlocking { GoldPriceRepository().fetch() }
    }

    @Test
    fun repositoryReadsThePayloadWhereverItSits() {
        // Top-level keys are read directly, and a missing lastUpdated gives an empty string, as
        // the later cases show.
        assertEquals(GoldPriceResult.Success(GoldPrice(5, 4, "t1")), fetch("""{"gold": 5, "buyGold": 4, "lastUpdated": "t1"}"""))
        assertEquals(GoldPriceResult.Success(GoldPrice(7, 6, "")), fetch("""{"result": {"sellPrice": 7, "buyPrice": 6}}"""))
        // gold wins over sellPrice, buyGold over buyPrice; with neither buy key, buy is the sell price.
        assertEquals(GoldPriceResult.Success(GoldPrice(9, 3, "")), fetch("""{"data": {"gold": 9, "sellPrice": 8, "buyGold": 3, "buyPrice": 2}}"""))
        assertEquals(GoldPriceResult.Success(GoldPrice(9, 9, "")), fetch("""{"data": {"sellPrice": 9}}"""))
    }

    @Test
    fun repositoryFailsOnZeroOrMissingPriceBadStatusBadJsonAndNoServer() {
        // A zero sell price fails even when a buy price is present.
        assertEquals(GoldPriceResult.Failure, fetch("""{"gold": 0, "buyGold": 4}"""))
        assertEquals(GoldPriceResult.Failure, fetch("""{"result": {"buyPrice": 4}}"""))
        // A 404 fails even though the body is valid.
        assertEquals(GoldPriceResult.Failure, fetch("""{"gold": 5}""", status = 404))
        // Truncated JSON gives Failure rather than an exception.
        assertEquals(GoldPriceResult.Failure, fetch("""{"gold": 5""", status = 200))
        // PriceApi.after clears this property when the test ends.
        System.setProperty("welveto.price.url", closedPortUrl())
        assertEquals(GoldPriceResult.Failure, runBlocking { GoldPriceRepository().fetch() })
    }
}
