/*
 * Runs a full data sync when the screen opens and shows its progress, then offers an app update if
 * one is configured, and finally either opens MainActivity or shows an error with a Retry button.
 * Control passes from onCreate to startSync, then optionally to handleAppUpdate, and then to
 * handlePostSync, which calls navigateToMain or showErrorUI. The "app_settings" preferences store
 * the last dismissed update version and the first-run flag. Retry runs the same pipeline again.
 */
package com.quavelio.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quavelio.R
import com.quavelio.core.LocaleUtils
import com.quavelio.core.SyncData
import com.quavelio.core.SyncRepo
import com.quavelio.core.UpdateInfo
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SyncActivity : AppCompatActivity() {

    private lateinit var tvStatus         : TextView
    private lateinit var syncProgress     : LinearProgressIndicator
    private lateinit var btnRetry         : MaterialButton

    // ── Lifecycle ──────────────────────────────────────────────────────────────

    override fun attachBaseContext(context: Context) {
        // The base context is localized so that resources resolve in the app's language.
        super.attachBaseContext(LocaleUtils.applyAppLocale(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is applied again before super.onCreate and before the layout is inflated.
        LocaleUtils.applyAppLocale(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync)

        tvStatus     = findViewById(R.id.tvSyncStatus)
        syncProgress = findViewById(R.id.syncProgress)
        btnRetry     = findViewById(R.id.btnRetrySync)

        val logo = findViewById<ImageView>(R.id.imgSyncLogo)
        logo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shimmer))

        // Retry restarts the whole pipeline, which hides the button again.
        btnRetry.setOnClickListener { startSync() }

        startSync()
    }

    // ── Sync pipeline ──────────────────────────────────────────────────────────
    private fun startSync() {
        // This resets the screen to its loading state, so a retry after the error state shows
        // progress again.
        btnRetry.visibility    = View.GONE
        syncProgress.visibility = View.VISIBLE
        tvStatus.text          = "جاري التحقق من التحديثات ومزامنة البيانات..."

        lifecycleScope.launch {
            try {
                // If the sync runs longer than 20 seconds, withTimeoutOrNull returns null and the
                // elvis turns it into false, the same as a failed sync. Status updates go through
                // runOnUiThread, so the text changes on the main thread whatever thread the
                // callback uses.
                val syncSuccess = withTimeoutOrNull(20.seconds) {
                    SyncRepo.performFullSync { status ->
                        runOnUiThread { tvStatus.text = status }
                    }
                } ?: false

                val appUpdate = SyncData.appConfig.userAppUpdate
                // The dialog is considered only when versionCode is greater than 2 and an update
                // URL is present.
                if (appUpdate.versionCode > 2 && appUpdate.updateUrl.isNotBlank()) {
                    // Dialog shown before proceeding to main app
                    val lastSeen = getSharedPreferences(
                        "app_settings", Context.MODE_PRIVATE)
                        .getInt("last_dismissed_update_version", -1)
                    // A forced update is always shown. An optional one is shown only when it is
                    // newer than the last dismissed version: with lastSeen 5, version 5 is skipped
                    // and version 6 is shown. The default of -1 means no version was dismissed
                    // yet.
                    val shouldShow = appUpdate.forceUpdate || lastSeen < appUpdate.versionCode

                    if (shouldShow) {
                        handleAppUpdate(appUpdate) {
                            // Continue once the dialog has been handled
                            lifecycleScope.launch { handlePostSync(syncSuccess) }
                        }
                        // Returning here means handlePostSync runs only from the dialog callback.
                        // A forced update never calls it, so the user stays on this screen.
                        return@launch
                    }
                }

                handlePostSync(syncSuccess)

            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it is not handled as a sync failure by the
                // general catch below.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                // Any other error counts as a failed sync. Cached local data can still let the
                // user continue.
                handlePostSync(false)
            }
        }
    }

    // Shows the update dialog; calls onContinue() unless the update is forced
    private fun handleAppUpdate(info: UpdateInfo, onContinue: () -> Unit) {
        val title = if (info.forceUpdate)
            "تحديث إجباري متوفر (v${info.versionName})"
        else
            "تحديث جديد متوفر (v${info.versionName})"
        val body  = if (info.changelog.isNotBlank()) info.changelog
            else if (info.forceUpdate)
                "يتوفر إصدار جديد وهام من التطبيق. يجب التحديث الآن للمتابعة."
            else
                "يتوفر إصدار أحدث من التطبيق. هل ترغب في التحديث الآن؟"

        // The optional dialog's buttons are followed by its dismiss: only the first of them
        // continues.
        var continued = false
        // The dialog's buttons and its dismiss listener can all fire for one dialog, and this
        // guard lets onContinue run only once.
        val continueOnce = { if (!continued) { continued = true; onContinue() } }
        val builder = AlertDialog.Builder(this).setTitle(title)
            .setMessage(body)
            .setPositiveButton("تحديث الآن") { _, _ ->
                openUpdateUrl(info.updateUrl)
                // For a forced update the link opens, but the dialog stays and the flow does not
                // go on.
                if (!info.forceUpdate) continueOnce()
            }
        if (info.forceUpdate) {
            builder.setCancelable(false)
        } else {
            // Remembers the dismissed version so the dialog is not shown again for it
            val onLater = {
                if (!continued) getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                    .edit().putInt("last_dismissed_update_version", info.versionCode).apply()
                continueOnce()
            }
            // Tapping Later dismisses the dialog, which also fires the dismiss listener. The
            // continued check makes sure the version is written once and the flow continues once.
            // After "update now", the version is not recorded.
            builder.setNegativeButton("لاحقاً") { d, _ -> d.dismiss(); onLater() }
                .setCancelable(true)
                .setOnDismissListener { onLater() }
        }
        builder.create().show()
    }

    // Validates local cache and navigates forward, or shows the error state.
    private suspend fun handlePostSync(syncSucceeded: Boolean) {
        val hasLocal = SyncRepo.hasLocalData()
        // The app moves forward if the sync succeeded or cached data exists, and the first-run
        // flag is cleared only on this path.
        if (syncSucceeded || hasLocal) {
            getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("is_first_run", false).apply()
            navigateToMain()
        } else {
            showErrorUI()
        }
    }

    // ── CTA actions ────────────────────────────────────────────────────────────

    // Forwards actionType + targetId from the launching intent.
    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // Each extra is copied only if the launching intent carries it.
        this.intent.getStringExtra("actionType")?.let { intent.putExtra("actionType", it) }
        this.intent.getStringExtra("targetId")?.let { intent.putExtra("targetId", it) }
        startActivity(intent)
        // Finishing this activity keeps Back from returning to the sync screen.
        finish()
    }

    private fun openUpdateUrl(url: String) {
        try {
            // If no app can handle the URL, a toast is shown instead of letting the exception
            // escape.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            android.widget.Toast.makeText(this, "تعذر فتح رابط التحديث", android.widget.Toast.LENGTH_LONG).show()
        }
    }

    // Switches the UI from "loading" to an error state with a single Retry button.
    // Called when the sync failed AND no locally cached data exists.
    private fun showErrorUI() {
        syncProgress.visibility = View.GONE
        tvStatus.text           = "تعذر الاتصال بالخادم ولم يتم العثور على بيانات محلية.\n" +
                "يرجى التحقق من اتصال الإنترنت ثم إعادة المحاولة."
        btnRetry.visibility     = View.VISIBLE
        // Focus moves to Retry, the only action left in this state.
        btnRetry.requestFocus()
    }
}
