// Stand-in for com.fenlavik.tracker.BackendType (the tracker SDK), which is not served here.
package com.fenlavik.tracker

enum class BackendType {
    MODE_PROD,
    MODE_DEV
}
