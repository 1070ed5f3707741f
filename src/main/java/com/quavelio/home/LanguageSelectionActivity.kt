/*
 * Lets the user pick the app language from a vertical ViewPager2 carousel of three entries, saves
 * the choice in shared preferences and moves on to the next screen. onCreate builds the carousel.
 * Its page-change callback keeps selectedLangCode and lastSelectedPos in step with the centered
 * page, and the adapter reads lastSelectedPos to draw the gold border on the selected card. The
 * Next button saves the code, clears the first-run flag, then starts MainActivity in a fresh task
 * or ExperienceSelectionActivity before finishing.
 */
package com.quavelio.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.quavelio.R
import com.quavelio.core.LocaleUtils
import com.quavelio.databinding.ActivityLanguageSelectionBinding
import com.quavelio.databinding.ItemLanguageBinding

class LanguageSelectionActivity : AppCompatActivity() {

    private var selectedLangCode = "ar" // كود اللغة المختارة حالياً
    /**
     * Index of the highlighted card; the adapter compares each bound position with it, so it must
     * change before the cards are rebound.
     */
    private var lastSelectedPos = 1
    private lateinit var binding: ActivityLanguageSelectionBinding

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the saved app locale so this screen's resources load in that
        // language.
        super.attachBaseContext(LocaleUtils.applyAppLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupVerticalCarousel()

        binding.btnNext.setOnClickListener {
            saveLanguageAndProceed()
        }
    }

    private fun saveLanguageAndProceed() {
        val prefs = getSharedPreferences("app_settings", MODE_PRIVATE)
        // Read before the flag is cleared below, so it reflects whether this was the first run
        // when the button was pressed.
        val isFirstRun = prefs.getBoolean("is_first_run", true)
        prefs.edit().putString("app_lang", selectedLangCode).apply()
        prefs.edit().putBoolean("is_first_run", false).apply() // Save one time

        LocaleUtils.applyAppLocale(this)

        val fromSettings = intent.getBooleanExtra("from_settings", false)

        if (fromSettings) {
            // تجاهل نهائياً شرفي ونذهب مباشرة للواجهة الرئيسية
            val restartIntent = Intent(this, MainActivity::class.java)
            // Clearing the task drops the existing back stack so MainActivity starts over and
            // picks up the new locale.
            restartIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(restartIntent)
        } else if (isFirstRun) {
            // حساب جديد وهذه المرة الأولى
            val intent = Intent(this, ExperienceSelectionActivity::class.java)
            startActivity(intent)
        } else {
            // حساب قديم يغير اللغة في البداية
            val restartIntent = Intent(this, MainActivity::class.java)
            restartIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(restartIntent)
        }

        // Reached in every branch, so Back never returns to this picker.
        finish()
    }
    // بيانات اللغة
    data class LangItem(val code: String, val primary: String, val secondary: String, val flagEmoji: String)

    private fun setupVerticalCarousel() {
        val languages = listOf(
            LangItem("en", "English", "English", "🇺🇸"),
            LangItem("ar", "العربية", "Arabic", "🇸🇦"),
            LangItem("fr", "Français", "French", "🇫🇷")
        )

        val adapter = LanguageCarouselAdapter(languages)
        binding.pagerLanguages.adapter = adapter

        /**
         * Keeps the neighbouring pages laid out so the transformer can scale and fade the cards
         * above and below the centered one.
         */
        binding.pagerLanguages.offscreenPageLimit = 3
        
        // تأثير التحجيم والشفافية والإزاحة أثناء التمرير
        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(0))
        transformer.addTransformer { page, position ->
            applyCarouselTransform(page, position)
        }

        binding.pagerLanguages.setPageTransformer(transformer)

        // مزامنة اللغة المختارة مع السلايدر
        binding.pagerLanguages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val previousPos = lastSelectedPos
                lastSelectedPos = position
                selectedLangCode = languages[position].code
                
                // تحديث البطاقتين السابقة والحالية لإظهار الإطار الذهبي على المختارة
                if (previousPos != position) {
                    // Posted rather than run at once, so the rebind happens after the current
                    // pass; the check skips it if the activity is destroyed or the pager has a
                    // different adapter.
                    binding.pagerLanguages.post {
                        if (!isDestroyed && binding.pagerLanguages.adapter === adapter) {
                            adapter.notifyItemChanged(previousPos)
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        })

        // تحديد اللغة الحالية كعنصر نشط
        val currentLang = LocaleUtils.getAppLanguage(this)
        /**
         * Falls back to index 1, the Arabic entry, when the saved code is not in the list: for
         * example "de" gives -1, which takeIf turns into null.
         */
        val defaultIndex = languages.indexOfFirst { it.code == currentLang }.takeIf { it >= 0 } ?: 1
        selectedLangCode = languages[defaultIndex].code
        lastSelectedPos = defaultIndex
        /**
         * Jumps without animation; lastSelectedPos is already set here, so the first bind
         * highlights the matching card.
         */
        binding.pagerLanguages.setCurrentItem(defaultIndex, false)
    }

    /**
     * تحديث بصري ديناميكي أثناء التمرير لإضفاء مظهر فخم
     */
    private fun applyCarouselTransform(view: View, position: Float) {
        val absPos = Math.abs(position)
        // Position 0 is the centered page and ±1 its neighbours: at 0 scale and alpha are 1.0, at
        // ±1 scale is 0.85 and alpha 0.3, at 0.5 scale is 0.925 and alpha 0.65; each page is also
        // shifted vertically by a quarter of its height times its offset.
        val scaleFactor = 0.85f + (1.0f - absPos) * 0.15f
        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
        view.alpha = 0.3f + (1.0f - absPos) * 0.7f
        // إزاحة العناصر الجانبية عمودياً بحسب موضعها
        view.translationY = -position * (view.height * 0.25f) 
    }

    /**
     * محول البيانات لقائمة اللغات المنسقة
     */
    inner class LanguageCarouselAdapter(private val items: List<LangItem>) : RecyclerView.Adapter<LanguageCarouselAdapter.VH>() {
        inner class VH(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        /**
         * Sets the texts on every card, then the gold stroke and check mark only on the card at
         * lastSelectedPos; other cards get a zero stroke and a hidden check, so a recycled holder
         * loses an earlier highlight.
         */
        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.binding.tvLangNamePrimary.text = item.primary
            holder.binding.tvLangNameSecondary.text = item.secondary
            holder.binding.tvFlagEmoji.text = item.flagEmoji

            // إبراز العنصر المختار
            if (position == lastSelectedPos) {
                holder.binding.cardLanguage.strokeWidth = 6
                holder.binding.cardLanguage.setStrokeColor(
                    ContextCompat.getColor(this@LanguageSelectionActivity, R.color.gold)
                )
                holder.binding.imgChecked.visibility = View.VISIBLE
            } else {
                holder.binding.cardLanguage.strokeWidth = 0
                holder.binding.imgChecked.visibility = View.INVISIBLE
            }
        }
    }
}
