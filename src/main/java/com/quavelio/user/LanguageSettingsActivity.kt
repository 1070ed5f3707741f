/*
 * Lets the user pick the app language from a vertical ViewPager2 carousel, stores the choice in
 * shared preferences and restarts at MainActivity. onCreate reads the saved code, which defaults
 * to "ar". The carousel maps that code to a page. The page-change callback then keeps
 * selectedLangCode and lastSelectedPos matched to the centred page. The adapter reads
 * lastSelectedPos to draw the highlight, so the callback rebinds both the old and the new
 * position.
 */
package com.quavelio.user

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.MarginPageTransformer
import com.quavelio.R
import com.quavelio.core.LocaleUtils
import com.quavelio.databinding.ActivityLanguageSettingsBinding
import com.quavelio.databinding.ItemLanguageBinding
import com.quavelio.home.MainActivity
import java.util.Locale

class LanguageSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLanguageSettingsBinding
    /**
     * Placeholders only: onCreate replaces the code with the stored preference, and
     * setupVerticalCarousel recomputes the position.
     */
    private var selectedLangCode = "ar"
    private var lastSelectedPos = 1

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context here gives this activity's resources the app's locale before
        // any layout is inflated.
        super.attachBaseContext(LocaleUtils.applyAppLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedLangCode = getSharedPreferences("app_settings", Context.MODE_PRIVATE).getString("app_lang", "ar") ?: "ar"
        setupVerticalCarousel()
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { saveLanguageAndFinish() }
    }

    private fun setLocale(langCode: String) {
        val locale = Locale(langCode)
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    private fun setupVerticalCarousel() {
        val allItems = listOf(LangItem("en", "English", "English", "🇺🇸"), LangItem("ar", "العربية", "Arabic", "🇸🇦"), LangItem("fr", "Français", "French", "🇫🇷"))
        // A stored code that is not in the list falls back to position 0.
        lastSelectedPos = allItems.indexOfFirst { it.code == selectedLangCode }.let { if (it < 0) 0 else it }

        val adapter = LanguageCarouselAdapter(allItems)
        binding.pagerLanguages.adapter = adapter
        // Keeping neighbouring pages laid out lets the transformer show them scaled and faded
        // around the centre.
        binding.pagerLanguages.offscreenPageLimit = 3

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(0))
        // Pages away from the center shrink, fade and shift vertically
        compositePageTransformer.addTransformer { page, position ->
            val closeness = 1.0f - Math.abs(position)
            // At position 0 closeness is 1, so scale is 1.0 and alpha is 1.0. At position ±1
            // closeness is 0, so scale is 0.85 and alpha is 0.3. The page shifts a quarter of its
            // height, upward for +1.
            val scale = 0.15f * closeness + 0.85f
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = closeness * 0.7f + 0.3f
            page.translationY = page.height * 0.25f * -position
        }
        
        binding.pagerLanguages.setPageTransformer(compositePageTransformer)
        binding.pagerLanguages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val oldPos = lastSelectedPos
                lastSelectedPos = position
                selectedLangCode = allItems[position].code
                
                if (oldPos != position) {
                    // The rebinding is posted so it runs after this callback returns. The guard
                    // skips it if the activity is destroyed or the adapter has been replaced.
                    binding.pagerLanguages.post {
                        if (!isDestroyed && binding.pagerLanguages.adapter == adapter) {
                            // Both rows must rebind because onBindViewHolder compares against
                            // lastSelectedPos. The old row drops the gold stroke and the new row
                            // gains it.
                            adapter.notifyItemChanged(oldPos)
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        })
        // This runs after the callback is registered and without animation, so the stored language
        // opens centred.
        binding.pagerLanguages.setCurrentItem(lastSelectedPos, false)
    }

    private fun saveLanguageAndFinish() {
        getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("app_lang", selectedLangCode).apply()
        // This changes the JVM default locale and this activity's resource configuration before
        // MainActivity starts.
        setLocale(selectedLangCode)
        Toast.makeText(this, "تم تغيير اللغة بنجاح", Toast.LENGTH_SHORT).show()
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh task with no earlier screens
        // below it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    data class LangItem(val code: String, val primary: String, val secondary: String, val flagEmoji: String)

    inner class LanguageCarouselAdapter(private val items: List<LangItem>) : RecyclerView.Adapter<LanguageCarouselAdapter.VH>() {
        inner class VH(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        override fun getItemCount() = items.size
        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.binding.tvLangNamePrimary.text = item.primary
            holder.binding.tvLangNameSecondary.text = item.secondary
            holder.binding.tvFlagEmoji.text = item.flagEmoji
            // lastSelectedPos is the activity's field, read through the inner class, so the
            // highlight follows whatever the page callback last stored.
            if (position == lastSelectedPos) {
                holder.binding.cardLanguage.strokeWidth = 6
                holder.binding.cardLanguage.strokeColor = ContextCompat.getColor(this@LanguageSettingsActivity, R.color.gold)
                holder.binding.imgChecked.visibility = View.VISIBLE
            } else {
                // Only the width is reset, so any earlier stroke colour stays but is not drawn.
                // INVISIBLE keeps the check's space, so cards keep the same layout.
                holder.binding.cardLanguage.strokeWidth = 0
                holder.binding.imgChecked.visibility = View.INVISIBLE
            }
        }
    }
}
