/*
 * Shows the splash screen: it records the device's presence, animates the brand views, and checks
 * for root on an IO thread while holding the screen for at least 800 ms. It then opens
 * SyncActivity at most once. onCreate starts the animations and a lifecycle coroutine. The
 * coroutine shows a toast if the device is rooted, waits for both the check and the delay, then
 * calls goToMain. goToMain marks the first run in shared preferences, forwards the notification
 * extras and finishes this activity. hasNavigated is the only state shared between these steps.
 */
package com.quavelio.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.quavelio.R
import com.quavelio.core.LocaleUtils
import com.quavelio.core.SecurityUtils
import com.quavelio.core.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    /**
     * Set by goToMain so that a repeated call cannot start SyncActivity a second time.
     */
    private var hasNavigated = false

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so that resources resolve in the app locale before any layout is
        // inflated.
        super.attachBaseContext(LocaleUtils.applyAppLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleUtils.applyAppLocale(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // ANDROID_ID can be null, and the fallback keeps updatePresence from receiving null.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown_device"
        UserRepo.updatePresence(deviceId)

        val brandContainer = findViewById<View>(R.id.brandContainer)
        val imgLogo = findViewById<View>(R.id.imgLogo)
        val txtAppName = findViewById<View>(R.id.txtAppName)
        val txtTagline = findViewById<View>(R.id.txtTagline)
        val txtVersion = findViewById<View>(R.id.txtVersion)
        val creditsContainer = findViewById<View>(R.id.creditsContainer)

        // التحريك الاحترافي للشعار والنص مع Overshoot
        val initialTranslation = 150f
        // The container starts 150 pixels lower and fully transparent, so the overshoot animation
        // slides it up into place.
        brandContainer.translationY = initialTranslation
        brandContainer.alpha = 0f

        brandContainer.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(600)
            .setInterpolator(AnticipateOvershootInterpolator(1.2f))
            .start()

        // اللمعان الاحترافي
        val shimmer = AnimationUtils.loadAnimation(this, R.anim.shimmer)
        imgLogo.startAnimation(shimmer)

        // تحريك النصوص (Staggered)
        txtAppName.animate().alpha(1f).translationY(-10f).setDuration(400).start()
        // The 150 ms start delay makes the tagline follow the app name instead of moving with it.
        txtTagline.animate().alpha(1f).translationY(-10f).setStartDelay(150).setDuration(400).start()
        
        creditsContainer.animate().alpha(1f).setDuration(500).start()
        txtVersion.animate().alpha(1f).setDuration(500).start()

        // lifecycleScope cancels this coroutine if the activity is destroyed first, so goToMain is
        // never reached after destruction.
        lifecycleScope.launch {
            // الحماية الأمنية في الخلفية
            val rootCheck = async(Dispatchers.IO) { SecurityUtils.isRooted() }
            
            // تحديد الوقت الأدنى للعرض
            val minTime = async { delay(800) }

            // انتظار اكتمال الفحص
            val isRooted = rootCheck.await()
            
            // Because the check is awaited before the delay, the warning can appear before 800 ms
            // have passed.
            if (isRooted) {
                Toast.makeText(this@SplashActivity, "تحذير: تم اكتشاف صلاحيات Root. قد لا يعمل التطبيق بشكل آمن.", Toast.LENGTH_LONG).show()
            }
            
            // If the root check takes 300 ms, this waits about 500 ms more. If it takes 1200 ms,
            // join returns at once.
            minTime.join() // التأكد من مرور الوقت الأدنى
            
            goToMain()
        }
    }

    private fun goToMain() {
        // The isFinishing and isDestroyed checks stop a new screen from starting while this
        // activity is being torn down.
        if (hasNavigated || isFinishing || isDestroyed) return
        hasNavigated = true
        
        val prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        // The value defaults to true when the key is absent, so experience_mode is set to "ALL"
        // only on the first launch and later choices are kept.
        if (prefs.getBoolean("is_first_run", true)) {
             prefs.edit().putBoolean("is_first_run", false)
                .putString("experience_mode", "ALL") // تعيين افتراضي
                .apply()
        }

        // التوجيه لشاشة المزامنة مع تمرير بيانات الإشعار
        val intent = Intent(this, SyncActivity::class.java)
        // Only extras that are present are copied, so SyncActivity receives the notification's
        // action and target only when they exist.
        this.intent.getStringExtra("actionType")?.let { intent.putExtra("actionType", it) }
        this.intent.getStringExtra("targetId")?.let { intent.putExtra("targetId", it) }
        
        startActivity(intent)

        // استخدام الـ API الحديث للانتقال (Android 14+)
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            // API 34 added overrideActivityTransition, and older versions fall back to the
            // deprecated call below.
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        // Finishing removes the splash from the back stack, so pressing Back in SyncActivity does
        // not return here.
        finish()
    }
}
