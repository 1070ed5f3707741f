/*
 * Records one sent notification's content, action, target and success flag; timestamp defaults to
 * creation time in epoch milliseconds.
 */
package com.quavelio.core

data class FNotificationLog(
    var id: String = "",
    var title: String = "",
    var message: String = "",
    var imageUrl: String = "",
    var actionType: String = "OPEN_APP",
    var targetId: String = "",
    var timestamp: Long = System.currentTimeMillis(),
    var isSuccess: Boolean = true
)
