/*
 * Firebase-mapped section state; all-default var fields give the mapper a no-arg constructor.
 */
package com.quavelio.core

import com.google.firebase.database.Exclude

data class SectionConfig(
    var status: String = "ACTIVE",
    var maintenanceMessage: String = "هذا القسم قيد الصيانة حالياً. يرجى العودة لاحقاً.",
    var statusEnum: String? = null
) {
    @Exclude
    fun resolveStatusEnum(): SectionStatus {
        // Status strings that do not exactly name a SectionStatus constant yield ACTIVE rather
        // than throwing.
        return try {
            SectionStatus.valueOf(status)
        } catch (e: Exception) {
            SectionStatus.ACTIVE
        }
    }
}
