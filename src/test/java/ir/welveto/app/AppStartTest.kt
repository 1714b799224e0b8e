/*
 * Checks the start screen, the ids in R and tab persistence by launching MainActivity under
 * Robolectric against the local PriceApi server. PriceApi (order 0) starts its server and sets
 * welveto.price.url before the compose rule (order 1) launches the activity. Because of that
 * order, the first fetch already goes to the local server.
 */
package ir.welveto.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.ResourceFont
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule(order = 0)
    val api = PriceApi()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun str(id: Int) = rule.activity.getString(id)

    @Test
    fun startShowsFourTabsAndHomeInTheWelvetoTheme() {
        for (tab in listOf(R.string.home, R.string.trade, R.string.wallet, R.string.account)) {
            rule.onNodeWithText(str(tab)).assertIsDisplayed()
        }
        rule.onNodeWithText(str(R.string.home)).assertIsSelected()
        rule.onNodeWithText(str(R.string.home_welcome)).assertIsDisplayed()
        rule.onNodeWithText(str(R.string.live_price)).assertIsDisplayed()
        // WelvetoTheme gives the body text the app's own font.
        val layouts = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(str(R.string.home_subtitle))
            .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // The cast and the first font check that the family is a resource font list whose first
        // entry is welveto_sans.
        val family = layouts.single().layoutInput.style.fontFamily as FontListFontFamily
        assertEquals(R.font.welveto_sans, (family.fonts.first() as ResourceFont).resId)
    }

    @Test
    fun everyAppIdNamesItsOwnResource() {
        val resources = rule.activity.resources
        // Walks every nested R class and every id in it; getInt(null) works because these fields
        // are static.
        for (type in R::class.java.declaredClasses) {
            for (field in type.declaredFields) {
                val id = field.getInt(null)
                assertEquals(type.simpleName, resources.getResourceTypeName(id))
                // Resource names with dots appear with underscores in R field names, so the entry
                // name is converted before comparing.
                assertEquals(field.name, resources.getResourceEntryName(id).replace('.', '_'))
            }
        }
    }

    @Test
    fun selectedTabSurvivesRecreation() {
        rule.onNodeWithText(str(R.string.wallet)).performClick()
        // recreate destroys and rebuilds the activity, so the wallet title still showing means the
        // selected tab outlived it.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText(str(R.string.wallet_title)).assertIsDisplayed()
    }
}
