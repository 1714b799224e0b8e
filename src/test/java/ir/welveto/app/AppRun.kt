/*
 * Unlike the tests, this start has no PriceApi rule, so the price address comes only from the
 * command line. The view model comes from the activity's own ViewModelProvider, so the state it
 * waits on is the one the screen renders.
 */
package ir.welveto.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.welveto.app.ui.WelvetoViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Not a test (its name matches none of surefire's includes, so `mvn test` skips it): the start
 * that tools/start runs. It starts MainActivity under Robolectric, waits for the first answer of
 * the price API (-Dwelveto.price.url), picks the tab named by -Dtab and prints what the screen shows.
 */
@RunWith(AndroidJUnit4::class)
class AppRun {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        val viewModel = ViewModelProvider(rule.activity)[WelvetoViewModel::class.java]
        // waitUntil throws if loading is still true after 20 s. A failed fetch ends the wait once
        // it is reported, but a hung one fails the run.
        rule.waitUntil(20_000) { !viewModel.state.value.loading }
        // The property must spell an enum constant exactly, because valueOf throws on any other
        // name.
        val tab = WelvetoTab.valueOf(System.getProperty("tab", "Home"))
        rule.onNodeWithText(rule.activity.getString(tab.title)).performClick()
        rule.waitForIdle()
        println("=== Welveto, tab $tab ===")
        // The unbounded depth prints every node of the tree.
        println(rule.onRoot().printToString(maxDepth = Int.MAX_VALUE))
    }
}
