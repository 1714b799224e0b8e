/*
 * Builds the home screen's main block as a composable that a lazy list calls: a heading and hint,
 * the price card, a row of two trade buttons, and two quick links. The UI state and both callbacks
 * are fixed when the instance is constructed. onRetry goes only to the price card, while onTrade
 * is wired to both buttons.
 */
package ir.welveto.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.welveto.app.ui.WelvetoUiState
import ir.welveto.app.ui.theme.WelvetoBlue
import ir.welveto.app.ui.theme.WelvetoInk
import ir.welveto.app.ui.theme.WelvetoMuted
import ir.welveto.app.ui.theme.WelvetoSurface

class HomeScreenItem(
    private val state: WelvetoUiState,
    private val onRetry: () -> Unit,
    private val onTrade: () -> Unit,
) {
    /**
     * Being composable, it can only be called during composition, where it reads string resources
     * and the Material theme.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {

        // The 20.dp horizontal padding applies to every child, so all sections sit 40.dp narrower
        // than the list item.
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Text(
                text = stringResource(R.string.transparent_experience),
                style = MaterialTheme.typography.headlineMedium,
                color = WelvetoInk,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.transparent_experience_hint),
                modifier = Modifier.padding(top = 8.dp),
                color = WelvetoMuted,
                style = MaterialTheme.typography.bodyMedium
            )
            // Column adds no spacing by default, so these spacers (22, 16, 30, 12 and 10 dp) are
            // the only gaps between sections.
            Spacer(Modifier.height(22.dp))
            PriceCard(state = state, onRetry = onRetry)
            Spacer(Modifier.height(16.dp))
            // Each button has weight 1f, so they split the width left after the 12.dp gap evenly:
            // a 320.dp row gives each 154.dp. Top alignment keeps their tops level if one is
            // taller.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Buy uses a blue fill with white text, and sell reverses to a surface fill with
                // blue text, yet both call the same onTrade.
                TradeAction(
                    title = stringResource(R.string.buy_gold),
                    background = WelvetoBlue,
                    foreground = Color.White,
                    modifier = Modifier.weight(1f),
                    onClick = onTrade
                )
                TradeAction(
                    title = stringResource(R.string.sell_gold),
                    background = WelvetoSurface,
                    foreground = WelvetoBlue,
                    modifier = Modifier.weight(1f),
                    onClick = onTrade
                )
            }
            Spacer(Modifier.height(30.dp))
            Text(
                text = stringResource(R.string.quick_access),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(12.dp))
            // Each quick link passes a title string, a hint string and a fixed web address to
            // QuickLink.
            QuickLink(
                title = stringResource(R.string.gold_shop),
                subtitle = stringResource(R.string.gold_shop_hint),
                url = "https://shop.vendor.example/ir/"
            )
            Spacer(Modifier.height(10.dp))
            QuickLink(
                title = stringResource(R.string.authenticity),
                subtitle = stringResource(R.string.authenticity_hint),
                url = "https://chain.vendor.example/"
            )
        }
    }
}
