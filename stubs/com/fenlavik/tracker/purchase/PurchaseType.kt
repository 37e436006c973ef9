// Stand-in for com.fenlavik.tracker.purchase.PurchaseType (the tracker SDK), which is not served
// here.
package com.fenlavik.tracker.purchase

enum class PurchaseType {
    SUBSCRIPTION,
    ONETIME
}
