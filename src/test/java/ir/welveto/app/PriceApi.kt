/*
 * A JUnit rule that starts an HTTP server on a free loopback port before each test and stops it
 * afterwards. For the test's duration it points welveto.price.url at the server, then clears the
 * property. The handler reads status, body and hold on the server's thread for every request, so a
 * test can change them between fetches. @Volatile makes the test thread's writes visible to that
 * thread.
 */
package ir.welveto.app

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The tests' own price API on a loopback port; each test sets its answer. Points the app at it. */
class PriceApi : ExternalResource() {
    @Volatile var status = 200
    @Volatile var body = """{"gold": 10000000, "buyGold": 9500000}"""
    /** While set, requests wait for it to be counted down. */
    @Volatile var hold: CountDownLatch? = null
    private lateinit var server: HttpServer
    val url get() = "http://127.0.0.1:${server.address.port}/api/v1/gold/price"

    override fun before() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/gold/price") { exchange ->
            hold?.await(10, TimeUnit.SECONDS)
            val bytes = body.toByteArray()
            // The length is the byte count of the encoded body, not its character count.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("welveto.price.url", url)
    }

    override fun after() {
        server.stop(0)
        System.clearProperty("welveto.price.url")
    }
}

/**
 * Polls the semantics tree for up to 10 s; the text must match exactly unless substring is true.
 */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

/** The address of the next ACTION_VIEW intent that the app started. */
fun nextViewedUrl(): String {
    // Each call takes the next intent off Robolectric's queue of started activities, so calls must
    // follow the clicks in the same order.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, intent.action)
    return intent.dataString!!
}
