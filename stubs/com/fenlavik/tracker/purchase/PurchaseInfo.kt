// Stand-in for com.fenlavik.tracker.purchase.PurchaseInfo (the tracker SDK), which is not served
// here.
package com.fenlavik.tracker.purchase

data class PurchaseInfo(
    val type: PurchaseType,
    val transactionId: String,
    val productId: String,
    val purchaseDateMs: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean
)
