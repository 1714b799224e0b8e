package ir.welveto.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the Compose content draws behind the system bars from the
        // first frame.
        enableEdgeToEdge()
        setContent { WelvetoApp() }
    }
}
