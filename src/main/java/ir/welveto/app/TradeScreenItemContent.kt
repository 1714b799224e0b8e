/*
 * Renders a trade form as the content of a lazy list item: a buy/sell toggle, a digits-only amount
 * field, a summary card, a confirm button and a disclaimer. All inputs arrive through the
 * constructor. The amount and buying states are both read and written here, so edits made here
 * trigger recomposition. Price, normalizedAmount and milligrams are plain values fixed for the
 * instance. Whether the button is enabled depends on price and normalizedAmount, not on the amount
 * text.
 */
package ir.welveto.app

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.welveto.app.ui.theme.WelvetoBlue
import ir.welveto.app.ui.theme.WelvetoMuted
import ir.welveto.app.ui.theme.WelvetoSurface

private class TradeScreenItemContent(private val amount: MutableState<String>, private val price: Long, private val normalizedAmount: Long, private val buying: MutableState<Boolean>, private val milligrams: Long, private val context: Context) {
    /**
     * Declared as an extension on LazyItemScope, so it can only be called with a lazy item
     * receiver.
     */
    @Composable
    fun LazyItemScope.Content() {
        Text(stringResource(R.string.trade_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(18.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Both buttons read one buying flag and swap the WelvetoBlue/WelvetoSurface and
            // White/WelvetoBlue arguments. For example, with buying true, Buy gets WelvetoBlue and
            // White, while Sell gets WelvetoSurface and WelvetoBlue. Equal weights split the row
            // evenly.
            TradeAction(stringResource(R.string.buy), if (buying.value) WelvetoBlue else WelvetoSurface, if (buying.value) Color.White else WelvetoBlue, Modifier.weight(1f)) { buying.value = true }
            TradeAction(stringResource(R.string.sell), if (!buying.value) WelvetoBlue else WelvetoSurface, if (!buying.value) Color.White else WelvetoBlue, Modifier.weight(1f)) { buying.value = false }
        }
        Spacer(Modifier.height(22.dp))
        // Every edit is reduced to its digits before it is stored, so pasting "12a.5" stores "125"
        // and input with no digits stores an empty string. No length limit or parsing happens
        // here.
        OutlinedTextField(
            value = amount.value,
            onValueChange = { amount.value = it.filter(Char::isDigit) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.amount_in_milligrams)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            shape = RoundedCornerShape(16.dp)
        )
        Spacer(Modifier.height(16.dp))
        // The card gets price and milligrams as given and never sees the raw amount text.
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp), colors = CardDefaults.cardColors(containerColor = WelvetoSurface)) {
            TradeScreenCardContent(price, milligrams)
        }
        // The button is enabled only when both price and normalizedAmount are above zero, so a
        // price of 0 disables it. A click only shows a short toast; it does not clear the amount
        // or change buying.
        Button(
            onClick = { Toast.makeText(context, context.getString(R.string.trade_queued), Toast.LENGTH_SHORT).show() },
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp).height(56.dp),
            enabled = price > 0L && normalizedAmount > 0L,
            shape = RoundedCornerShape(16.dp)
        ) { Text(stringResource(R.string.confirm_trade), fontWeight = FontWeight.Bold, fontSize = 16.sp) }
        // Shown in every state, below the confirm button.
        Text(
            stringResource(R.string.trade_disclaimer),
            modifier = Modifier.padding(top = 12.dp),
            color = WelvetoMuted,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
