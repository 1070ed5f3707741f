package com.quavelio.core

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SecurityUtils {

    /**
     * فحص كشف الجذر باستخدام Coroutines لتجنب تجميد الواجهة.
     */
    suspend fun isRooted(): Boolean = withContext(Dispatchers.Default) {
        // الطريقة 1: التحقق من أثر "test-keys" المعتاد في الإصدارات التجريبية من أندرويد
        val tags = Build.TAGS
        // A test-keys build returns at once, so the path checks below never run.
        if (tags != null && tags.contains("test-keys")) return@withContext true

        // الطريقة 2: البحث عن مسارات SU المألوفة
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
        )

        for (path in paths) {
            try {
                // One existing path is enough to report root; an exception on a path counts as
                // absent.
                if (java.io.File(path).exists()) return@withContext true
            } catch (e: Exception) {
                // تجاهل أخطاء الوصول إلى المسار والمتابعة
            }
        }

        false
    }

}
