package ir.welveto.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import ir.welveto.app.domain.TradeCalculator
import ir.welveto.app.ui.WelvetoUiState
import ir.welveto.app.ui.WelvetoViewModel
import ir.welveto.app.ui.theme.WelvetoBlue
import ir.welveto.app.ui.theme.WelvetoGold
import ir.welveto.app.ui.theme.WelvetoInk
import ir.welveto.app.ui.theme.WelvetoMuted
import ir.welveto.app.ui.theme.WelvetoSurface
import ir.welveto.app.ui.theme.WelvetoTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the Compose content draws behind the system bars from the
        // first frame.
        enableEdgeToEdge()
        setContent { WelvetoTheme { WelvetoApp() } }
    }
}

@Composable
fun WelvetoApp(viewModel: WelvetoViewModel = viewModel()) {
    val uiState by viewModel.state.collectAsState()
    // rememberSaveable keeps the selected tab across rotation and process recreation. An enum
    // value can be saved into the Bundle without a custom Saver.
    val selectedTab = rememberSaveable { mutableStateOf(WelvetoTab.Home) }
    // The bar and the Scaffold share this colour, and the bar has zero tonal elevation, so no
    // tinted strip separates them.
    val navigationBarColor = MaterialTheme.colorScheme.background

    Scaffold(
        bottomBar = {
            NavigationBar(
                modifier = Modifier.navigationBarsPadding(),
                containerColor = navigationBarColor,
                tonalElevation = 0.dp
            ) {
                NavigationBarItem(
                    selected = selectedTab.value == WelvetoTab.Home,
                    onClick = { selectedTab.value = WelvetoTab.Home },
                    icon = { Icon(Icons.Default.Home, contentDescription = null) },
                    label = { Text(stringResource(R.string.home)) }
                )
                NavigationBarItem(
                    selected = selectedTab.value == WelvetoTab.Trade,
                    onClick = { selectedTab.value = WelvetoTab.Trade },
                    icon = { Icon(Icons.Default.SwapHoriz, contentDescription = null) },
                    label = { Text(stringResource(R.string.trade)) }
                )
                NavigationBarItem(
                    selected = selectedTab.value == WelvetoTab.Wallet,
                    onClick = { selectedTab.value = WelvetoTab.Wallet },
                    icon = { Icon(Icons.Default.AccountBalanceWallet, contentDescription = null) },
                    label = { Text(stringResource(R.string.wallet)) }
                )
                NavigationBarItem(
                    selected = selectedTab.value == WelvetoTab.Account,
                    onClick = { selectedTab.value = WelvetoTab.Account },
                    icon = { Icon(Icons.Default.Person, contentDescription = null) },
                    label = { Text(stringResource(R.string.account)) }
                )
            }
        },
        containerColor = navigationBarColor
    ) { padding ->
        when (selectedTab.value) {
            // onRetry is the view model's retry. Both the refresh icon and the outlined
            // retry button in PriceCard call it.
            WelvetoTab.Home -> HomeScreen(
                uiState = uiState,
                onRetry = viewModel::retry,
                padding = padding,
                onTrade = { selectedTab.value = WelvetoTab.Trade }
            )
            WelvetoTab.Trade -> TradeScreen(uiState = uiState, padding = padding)
            WelvetoTab.Wallet -> WalletScreen(padding = padding)
            WelvetoTab.Account -> AccountScreen(padding = padding)
        }
    }
}

@Composable
private fun HomeScreen(
    uiState: WelvetoUiState,
    onRetry: () -> Unit,
    padding: PaddingValues,
    onTrade: () -> Unit
) {
    // The Scaffold padding keeps the list above the bottom bar. The extra 28 dp bottom content
    // padding lets the last link scroll fully into view.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentPadding = PaddingValues(bottom = 28.dp)
    ) {
        item { ScreenHeader() }
        item {
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                Text(
                    text = stringResource(R.string.home_welcome),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.home_subtitle),
                    modifier = Modifier.padding(top = 6.dp, bottom = 18.dp),
                    color = WelvetoMuted
                )
                PriceCard(state = uiState, onRetry = onRetry)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    TradeAction(
                        title = stringResource(R.string.buy_gold),
                        background = WelvetoGold,
                        foreground = WelvetoInk,
                        modifier = Modifier.weight(1f),
                        onClick = onTrade
                    )
                    TradeAction(
                        title = stringResource(R.string.sell_gold),
                        background = Color.White,
                        foreground = WelvetoBlue,
                        modifier = Modifier.weight(1f),
                        onClick = onTrade
                    )
                }
                Text(
                    text = stringResource(R.string.explore),
                    modifier = Modifier.padding(top = 28.dp, bottom = 12.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    QuickLink(
                        title = stringResource(R.string.buy_gold),
                        subtitle = stringResource(R.string.trade_subtitle),
                        url = "https://app.trading.example/fa/app/trade/buy"
                    )
                    QuickLink(
                        title = stringResource(R.string.gift_gold),
                        subtitle = stringResource(R.string.gift_subtitle),
                        url = "https://app.trading.example/fa/app/gift"
                    )
                    QuickLink(
                        title = stringResource(R.string.help),
                        subtitle = stringResource(R.string.support_subtitle),
                        url = "https://trading.example/faq/general"
                    )
                }
            }
        }
    }
}

@Composable
private fun ScreenHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 20.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.welveto_logo),
            contentDescription = stringResource(R.string.logo_description),
            modifier = Modifier.width(126.dp)
        )
        Box(
            modifier = Modifier
                .size(38.dp)
                .clip(CircleShape)
                .background(WelvetoSurface),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Person,
                contentDescription = stringResource(R.string.account),
                tint = WelvetoBlue
            )
        }
    }
}

@Composable
internal fun PriceCard(state: WelvetoUiState, onRetry: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = WelvetoInk)
    ) {
        Column(modifier = Modifier.padding(22.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.live_price),
                        color = Color.White.copy(alpha = 0.72f)
                    )
                    // While no price exists, the price row is left out entirely and only the label
                    // remains.
                    if (state.price != null) {
                        Row(
                            modifier = Modifier.padding(top = 10.dp),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text = PersianNumbers.format(state.price.sellPrice),
                                color = Color.White,
                                fontSize = 30.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(
                                text = stringResource(R.string.toman_per_gram),
                                modifier = Modifier.padding(bottom = 5.dp),
                                color = WelvetoGold,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
                // Loading wins over the unavailable state, so the retry icon is hidden and cannot
                // be tapped while a fetch is running.
                if (state.loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(30.dp),
                        color = WelvetoGold,
                        strokeWidth = 2.dp
                    )
                } else if (state.priceUnavailable) {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = stringResource(R.string.refresh_price),
                        modifier = Modifier
                            .size(30.dp)
                            .clickable(onClick = onRetry),
                        tint = WelvetoGold
                    )
                }
            }
            // The full unavailable message and the retry button appear only when no price has been
            // loaded. If a refresh fails while an older price exists, that price stays on screen
            // with the refresh icon above, and the fetchedAt line below is still shown.
            if (state.priceUnavailable && state.price == null) {
                Text(
                    text = stringResource(R.string.price_unavailable),
                    modifier = Modifier.padding(top = 18.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.price_unavailable_hint),
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color.White.copy(alpha = 0.62f),
                    style = MaterialTheme.typography.bodyMedium
                )
                OutlinedButton(
                    onClick = onRetry,
                    modifier = Modifier.padding(top = 14.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = WelvetoGold)
                ) {
                    Text(stringResource(R.string.refresh_price))
                }
            } else if (state.fetchedAt != null) {
                Text(
                    text = stringResource(
                        R.string.updated_at,
                        PersianNumbers.time(state.fetchedAt)
                    ),
                    modifier = Modifier.padding(top = 12.dp),
                    color = Color.White.copy(alpha = 0.55f),
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}

@Composable
internal fun TradeAction(
    title: String,
    background: Color,
    foreground: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(56.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = background,
            contentColor = foreground
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
    ) {
        Text(title, fontWeight = FontWeight.Bold)
    }
}

@Composable
internal fun QuickLink(title: String, subtitle: String, url: String) {
    // The context is read here during composition because the click lambda runs outside
    // composition and cannot read LocalContext.
    val context = LocalContext.current
    // clickable sits on the card's own modifier, so the whole card, including its inner padding,
    // opens the link.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openUrl(context, url) },
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = WelvetoSurface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier.padding(18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .clip(CircleShape)
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.gold_karat),
                    color = WelvetoBlue,
                    fontWeight = FontWeight.Bold
                )
            }
            Column(modifier = Modifier.padding(horizontal = 14.dp)) {
                Text(title, color = WelvetoInk, fontWeight = FontWeight.Bold)
                Text(subtitle, color = WelvetoMuted, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

@Composable
private fun TradeScreen(uiState: WelvetoUiState, padding: PaddingValues) {
    // Mode and amount survive rotation for as long as this tab stays shown.
    val buying = rememberSaveable { mutableStateOf(true) }
    val amount = rememberSaveable { mutableStateOf("") }
    val context = LocalContext.current
    // This is recomputed only when the text changes. Empty text, or more digits than a Long holds,
    // parses to 0 rather than failing. For example, "1500000" gives 1500000, while
    // "99999999999999999999" gives 0.
    val numericAmount = remember(amount.value) {
        TradeCalculator.normalizeNumber(amount.value).toLongOrNull() ?: 0L
    }
    // Buying is priced at the sell price, selling at the buy price.
    val effectivePrice = if (buying.value) {
        uiState.price?.sellPrice ?: 0L
    } else {
        uiState.price?.buyPrice ?: 0L
    }
    // The result is used only by the buy-mode "you get" row through goldFromMilligrams. It is
    // ignored when selling.
    val milligrams = TradeCalculator.goldMilligrams(numericAmount, effectivePrice)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 22.dp)
    ) {
        item {
            Text(
                text = stringResource(R.string.trade_title),
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.trade_subtitle),
                modifier = Modifier.padding(top = 7.dp),
                color = WelvetoMuted
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp)
                    .background(WelvetoSurface, RoundedCornerShape(14.dp))
                    .padding(6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Switching mode clears the amount because the field means rials when buying and
                // grams when selling. A kept number would silently change unit.
                TabSwitch(stringResource(R.string.buy), buying.value, Modifier.weight(1f)) {
                    buying.value = true
                    amount.value = ""
                }
                TabSwitch(stringResource(R.string.sell), !buying.value, Modifier.weight(1f)) {
                    buying.value = false
                    amount.value = ""
                }
            }
            Row(
                modifier = Modifier.padding(top = 22.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(
                        if (buying.value) R.string.buy_amount else R.string.sell_amount
                    ),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    stringResource(R.string.use_wallet),
                    color = WelvetoBlue,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            OutlinedTextField(
                value = amount.value,
                onValueChange = { amount.value = TradeCalculator.normalizeNumber(it).filter(Char::isDigit) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = {
                    Text(
                        if (buying.value) {
                            stringResource(R.string.amount_placeholder_buy)
                        } else {
                            stringResource(R.string.amount_placeholder_sell)
                        }
                    )
                },
                visualTransformation = if (buying.value) {
                    RialVisualTransformation()
                } else {
                    VisualTransformation.None
                },
                suffix = { Text(if (buying.value) "ریال" else "گرم") }
            )

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                Column(modifier = Modifier.padding(18.dp)) {
                    DetailRow(stringResource(R.string.price), PersianNumbers.format(effectivePrice))
                    if (buying.value) {
                        // In buy mode the typed amount is the payment, so it is echoed here. In
                        // sell mode it is a weight and this row is skipped.
                        DetailRow(stringResource(R.string.you_pay), PersianNumbers.format(numericAmount))
                    }
                    DetailRow(
                        stringResource(R.string.you_get),
                        if (buying.value) {
                            PersianNumbers.goldFromMilligrams(milligrams)
                        } else {
                            // Sell mode divides the typed value by ONE_GRAM as Doubles, so a
                            // fractional result is kept instead of being truncated by Long
                            // division.
                            PersianNumbers.format(numericAmount.toDouble() / ONE_GRAM)
                        },
                        strong = true
                    )
                    Text(
                        text = stringResource(R.string.trade_applies_hint),
                        modifier = Modifier.padding(top = 12.dp),
                        color = WelvetoMuted,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            Button(
                onClick = { openUrl(context, "https://app.trading.example/fa/app/trade/buy") },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 22.dp)
                    .height(56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = WelvetoBlue,
                    contentColor = Color.White
                )
            ) {
                Text(
                    stringResource(
                        if (buying.value) R.string.continue_buy
                        else R.string.review_sell
                    )
                )
            }
        }
    }
}

@Composable
private fun TabSwitch(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (selected) WelvetoBlue else Color.Transparent)
            .selectable(selected = selected, onClick = onClick)
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = if (selected) Color.White else WelvetoMuted, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun DetailRow(label: String, value: String, strong: Boolean = false) {
    // Merged, so the label and its value read as one line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(label, color = WelvetoMuted)
        Text(
            value,
            color = if (strong) WelvetoBlue else WelvetoInk,
            fontWeight = if (strong) FontWeight.Bold else FontWeight.Normal
        )
    }
}

@Composable
internal fun TradeScreenCardContent(price: Long, milligrams: Long) {
    Column(modifier = Modifier.padding(18.dp)) {
        DetailRow(stringResource(R.string.price), PersianNumbers.format(price))
        DetailRow(stringResource(R.string.estimated_gold), PersianNumbers.goldFromMilligrams(milligrams), strong = true)
    }
}

@Composable
private fun WalletScreen(padding: PaddingValues) {
    EmptyAccountScreen(
        padding = padding,
        title = stringResource(R.string.wallet_title),
        hint = stringResource(R.string.wallet_hint),
        icon = Icons.Default.AccountBalanceWallet
    )
}

@Composable
private fun AccountScreen(padding: PaddingValues) {
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 24.dp)
    ) {
        item {
            Text(
                text = stringResource(R.string.account),
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(22.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.cardColors(containerColor = WelvetoInk)
            ) {
                Column(modifier = Modifier.padding(22.dp)) {
                    Text(
                        "فعال‌سازی حساب",
                        color = WelvetoGold,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        "در پنج مرحله حساب خود را آماده کنید",
                        modifier = Modifier.padding(top = 7.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        "اطلاعات شناسایی، تصویر چهره و احراز هویت ملی شما بررسی می‌شود.",
                        modifier = Modifier.padding(top = 8.dp),
                        color = Color.White.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                    Button(
                        onClick = { openUrl(context, "https://app.trading.example/fa/app/profile/verification") },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 18.dp)
                            .height(52.dp),
                        shape = RoundedCornerShape(15.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = WelvetoGold,
                            contentColor = WelvetoInk
                        )
                    ) { Text("شروع", fontWeight = FontWeight.Bold) }
                }
            }
            Spacer(Modifier.height(22.dp))
            AccountLink("اطلاعات شخصی") {
                openUrl(context, "https://app.trading.example/fa/app/profile")
            }
            AccountLink("حساب‌های بانکی") {
                openUrl(context, "https://app.trading.example/fa/app/profile/bank-accounts")
            }
            AccountLink("راهنما و پشتیبانی") {
                openUrl(context, "https://trading.example/faq/general")
            }
            AccountLink("درباره ما") {
                openUrl(context, "https://trading.example/about-us")
            }
        }
    }
}

@Composable
private fun EmptyAccountScreen(
    padding: PaddingValues,
    title: String,
    hint: String,
    icon: ImageVector
) {
    // The first padding applies the Scaffold insets, and the second adds a 20 dp margin inside
    // them before centring the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        EmptyAccountContent(title, hint, icon)
    }
}

@Composable
private fun EmptyAccountContent(
    title: String,
    hint: String,
    icon: ImageVector
) {
    val context = LocalContext.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(76.dp)
                .clip(CircleShape)
                .background(WelvetoSurface),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(34.dp), tint = WelvetoBlue)
        }
        Text(title, modifier = Modifier.padding(top = 18.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
        Text(hint, modifier = Modifier.padding(top = 8.dp), color = WelvetoMuted, style = MaterialTheme.typography.bodyMedium)
        Button(
            onClick = { openUrl(context, "https://app.trading.example/fa/app/auth/signin") },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 22.dp)
                .height(54.dp),
            shape = RoundedCornerShape(16.dp)
        ) { Text("ورود یا ثبت‌نام") }
    }
}

@Composable
private fun AccountLink(title: String, onClick: () -> Unit) {
    // Because clickable comes before padding, the 16 dp vertical padding is part of the touch
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp)
    ) {
        Text(title, fontWeight = FontWeight.Bold)
        HorizontalDivider(modifier = Modifier.padding(top = 16.dp), color = WelvetoSurface)
    }
}

/**
 * The URL is parsed as given and handed to whichever app handles ACTION_VIEW. This activity stays
 * underneath in the back stack.
 */
private fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
