package recipes.recipesbookkochbuch.com.recipes

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import recipes.recipesbookkochbuch.com.recipes.databinding.ActivitySplashBinding

/**
 * Launcher screen: shows activity_splash for a moment, then opens MainActivity and closes itself,
 * so back from MainActivity does not return here.
 */
class Splash : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Handler(Looper.getMainLooper()).postDelayed({
            // Back during the delay has closed the splash: then the app is left, not opened.
            if (!isFinishing) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }, SPLASH_DELAY)
    }

    companion object {
        const val SPLASH_DELAY = 1500L
    }
}
