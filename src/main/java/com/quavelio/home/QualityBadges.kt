package com.quavelio.home

import androidx.compose.ui.graphics.Color
import com.quavelio.R
import com.quavelio.core.CoreContext
import com.quavelio.core.TMDBMedia

object QualityBadges {
    // 4K HDR - أحمر وردي
    val FourKHdr = QualityBadgeInfo(
        label = "4K HDR",
        textColor = Color(0xFFFF2A54),
        backgroundColor = Color(0x38FF2A54),
        borderColor = Color(0x66FF2A54)
    )

    // 4K ULTRA - بنفسجي
    val FourKUltra = QualityBadgeInfo(
        label = "4K ULTRA",
        textColor = Color(0xFFA855F7),
        backgroundColor = Color(0x38A855F7),
        borderColor = Color(0x66A855F7)
    )

    // FHD 1080p - أزرق سماوي
    val FullHd = QualityBadgeInfo(
        label = "FHD 1080p",
        textColor = Color(0xFF38BDF8),
        backgroundColor = Color(0x3838BDF8),
        borderColor = Color(0x6638BDF8)
    )

    // HD 720p - فيروزي
    val Hd = QualityBadgeInfo(
        label = "HD 720p",
        textColor = Color(0xFF2DD4BF),
        backgroundColor = Color(0x382DD4BF),
        borderColor = Color(0x662DD4BF)
    )

    // CAM - كهرماني
    val cam: QualityBadgeInfo
        get() {
            // Built on every access, so the label follows the current locale; if the lookup
            // throws, the English text is used.
            val camLabel = try {
                CoreContext.get().getString(R.string.badge_cam)
            } catch (e: Throwable) {
                "CAM"
            }
            return QualityBadgeInfo(
                label = camLabel,
                textColor = Color(0xFFFBBF24),
                backgroundColor = Color(0x38FBBF24),
                borderColor = Color(0x66FBBF24)
            )
        }

    // Exclusive - أخضر زمردي
    val exclusive: QualityBadgeInfo
        get() {
            val exclLabel = try {
                CoreContext.get().getString(R.string.badge_exclusive)
            } catch (e: Throwable) {
                "Exclusive"
            }
            return QualityBadgeInfo(
                label = exclLabel,
                textColor = Color(0xFF34D399),
                backgroundColor = Color(0x3834D399),
                borderColor = Color(0x6634D399)
            )
        }

    /**
     * المنطق الأول: يختار الشارة بناءً على الجودة أو الموسم
     */
    fun resolve(media: TMDBMedia): QualityBadgeInfo {
        // Either field being non-null is enough to treat the media as a series.
        val isSeries = media.tvName != null || media.seriesDate != null
        
        if (isSeries) {
            // للمسلسلات: شارة موسم أو حصري حسب المعرف
            val key = media.id % 4
            return when (key) {
                0 -> seasonBadge(media.id.rem(5) + 1)
                1 -> exclusive
                else -> seasonBadge(media.id.rem(3) + 1)
            }
        }
        
        // لأفلام: تحديد الجودة بناءً على التقييم
        val rating = media.rating
        // A missing or unparsable year counts as 2024, which never qualifies for CAM.
        val year = media.releaseYear?.toIntOrNull() ?: 2024
        
        // Checked in order, so CAM is only reachable for ratings below 6.0.
        return when {
            rating >= 8.0 -> FourKHdr           // أفلام حاصلة على تقييم عالي -> 4K HDR
            rating >= 7.2 -> FourKUltra         // أفلام جيدة -> 4K ULTRA
            rating >= 6.0 -> FullHd             // أفلام متوسطة أو جيدة -> FHD 1080p
            year >= 2025 && media.id % 6 == 0 -> cam // إصدارات جديدة قد تكون بنسخة CAM
            else -> Hd                          // الباقي -> HD 720p
        }
    }

    /**
     * دالة مبسطة لتمرير القيم المطلوبة للواجهة
     */
    fun resolve(rating: Double, isSeries: Boolean, id: Int, includeCam: Boolean = false): QualityBadgeInfo {
        if (isSeries) {
            val key = id % 4
            return when (key) {
                0 -> seasonBadge(id.rem(5) + 1)
                1 -> exclusive
                else -> seasonBadge(id.rem(3) + 1)
            }
        }
        
        return when {
            rating >= 8.0 -> FourKHdr
            rating >= 7.2 -> FourKUltra
            rating >= 6.0 -> FullHd
            // Unlike the media overload, this one has no year check; CAM depends only on the
            // caller's flag and the id.
            includeCam && id % 6 == 0 -> cam
            else -> Hd
        }
    }

    /**
     * بناء شارة الموسم - بنفسجي فاتح
     */
    fun seasonBadge(number: Int): QualityBadgeInfo {
        // The string resource formats the season number into the label; the fallback is the
        // English text.
        val seasonLabel = try {
            CoreContext.get().getString(R.string.badge_season, number)
        } catch (e: Throwable) {
            "Season $number"
        }
        return QualityBadgeInfo(
            label = seasonLabel,
            textColor = Color(0xFFC084FC),
            backgroundColor = Color(0x38C084FC),
            borderColor = Color(0x66C084FC)
        )
    }
}
