/*
 * Every test starts MainActivity against PriceApi's default answer: sell 10,000,000, buy
 * 9,500,000. The tests drive the screens by resource strings or literal Persian labels. Each
 * outgoing link is checked with nextViewedUrl, which consumes one started ACTION_VIEW intent per
 * click.
 */
package ir.welveto.app

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Home's buttons and links, Trade, Wallet and Account, each run from the app's start. */
@RunWith(AndroidJUnit4::class)
class ScreensTest {
    @get:Rule(order = 0)
    val api = PriceApi()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun str(id: Int) = rule.activity.getString(id)

    /**
     * Scrolls the node into view before clicking, so items below the fold can be reached;
     * performScrollTo needs a scrollable ancestor.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun homeBuyAndSellButtonsSwitchToTrade() {
        for (button in listOf(R.string.buy_gold, R.string.sell_gold)) {
            // Goes back to Home on each round, because the previous click left Trade selected.
            rule.onNodeWithText(str(R.string.home)).performClick()
            // The label matches more than one node, so the first match is clicked.
            rule.onAllNodesWithText(str(button))[0].performClick()
            rule.onNodeWithText(str(R.string.trade_title)).assertIsDisplayed()
            rule.onNodeWithText(str(R.string.trade)).assertIsSelected()
        }
    }

    @Test
    fun homeHeaderAndQuickLinks() {
        rule.onNodeWithContentDescription(str(R.string.logo_description)).assertIsDisplayed()
        rule.onNodeWithContentDescription(str(R.string.account)).assertIsDisplayed()
        click(str(R.string.trade_subtitle))
        assertEquals("https://app.trading.example/fa/app/trade/buy", nextViewedUrl())
        click(str(R.string.gift_subtitle))
        assertEquals("https://app.trading.example/fa/app/gift", nextViewedUrl())
        click(str(R.string.support_subtitle))
        assertEquals("https://trading.example/faq/general", nextViewedUrl())
    }

    @Test
    fun tradeBuysInRialsAndSellsInGrams() {
        // Waits for the price, so the figures below come from 10,000,000 rather than from no
        // price.
        rule.waitForText("۱۰٬۰۰۰٬۰۰۰")
        rule.onNodeWithText(str(R.string.trade)).performClick()
        rule.onNodeWithText(str(R.string.buy)).assertIsSelected()
        // The amount field is found as the only node that accepts text input.
        val field = rule.onNode(hasSetTextAction())
        rule.onNodeWithText(str(R.string.you_get)).assertTextEquals(str(R.string.you_get), "۰")
        // The input mixes Persian digits, Arabic-Indic 4 to 6, an ASCII 7 and a letter. The field
        // keeps only the seven digits and shows them grouped by RialVisualTransformation.
        field.performTextInput("۱۲۳٤٥٦7x")
        field.assertTextContains("1,234,567").assertTextContains("ریال")
        rule.onNodeWithText(str(R.string.buy_amount)).assertIsDisplayed()
        rule.onNodeWithText(str(R.string.price)).assertTextEquals(str(R.string.price), "۱۰٬۰۰۰٬۰۰۰")
        rule.onNodeWithText(str(R.string.you_pay)).assertTextEquals(str(R.string.you_pay), "۱٬۲۳۴٬۵۶۷")
        // 1,234,567 over 10,000,000 a gram is 123 milligrams.
        rule.onNodeWithText(str(R.string.you_get)).assertTextEquals(str(R.string.you_get), "۰٫۱۲۳")
        click(str(R.string.continue_buy))
        assertEquals("https://app.trading.example/fa/app/trade/buy", nextViewedUrl())

        rule.onNodeWithText(str(R.string.sell)).performScrollTo().performClick()
        field.assertTextContains("").assertTextContains("گرم")
        rule.onAllNodesWithText(str(R.string.you_pay)).assertCountEquals(0)
        rule.onAllNodesWithText(str(R.string.buy_amount)).assertCountEquals(0)
        rule.onNodeWithText(str(R.string.sell_amount)).assertIsDisplayed()
        // Selling quotes the buy price, the 9,500,000 from PriceApi's buyGold.
        rule.onNodeWithText(str(R.string.price)).assertTextEquals(str(R.string.price), "۹٬۵۰۰٬۰۰۰")
        field.performTextInput("2500")
        // In grams the field shows the typed digits without commas.
        field.assertTextContains("2500")
        rule.onNodeWithText(str(R.string.you_get)).assertTextEquals(str(R.string.you_get), "۲٫۵")
        click(str(R.string.review_sell))
        // Reviewing a sale opens the same trade address as buying.
        assertEquals("https://app.trading.example/fa/app/trade/buy", nextViewedUrl())
    }

    @Test
    fun walletEmptyStateOpensSignIn() {
        rule.onNodeWithText(str(R.string.wallet)).performClick()
        rule.onNodeWithText(str(R.string.wallet_title)).assertIsDisplayed()
        rule.onNodeWithText(str(R.string.wallet_hint)).assertIsDisplayed()
        // The sign-in button and the account rows are found by their literal Persian labels rather
        // than by resource ids.
        rule.onNodeWithText("ورود یا ثبت‌نام").performClick()
        assertEquals("https://app.trading.example/fa/app/auth/signin", nextViewedUrl())
    }

    @Test
    fun accountActivationAndLinksOpenTheirAddresses() {
        rule.onNode(hasText(str(R.string.account))).performClick()
        click("شروع")
        assertEquals("https://app.trading.example/fa/app/profile/verification", nextViewedUrl())
        val links = mapOf(
            "اطلاعات شخصی" to "https://app.trading.example/fa/app/profile",
            "حساب‌های بانکی" to "https://app.trading.example/fa/app/profile/bank-accounts",
            "راهنما و پشتیبانی" to "https://trading.example/faq/general",
            "درباره ما" to "https://trading.example/about-us",
        )
        // mapOf keeps insertion order, so each click pairs with the next started intent.
        for ((title, url) in links) {
            click(title)
            assertEquals(url, nextViewedUrl())
        }
    }
}
