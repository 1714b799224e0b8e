package ir.welveto.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * title holds a string resource id, not text, so it must be resolved through resources before
 * display.
 */
internal enum class WelvetoTab(val title: Int, val icon: ImageVector) {
    Home(R.string.home, Icons.Default.Home),
    Trade(R.string.trade, Icons.Default.SwapHoriz),
    Wallet(R.string.wallet, Icons.Default.AccountBalanceWallet),
    Account(R.string.account, Icons.Default.Person)
}
