/*
 * Runs a review prompt gated by a remote config flag. A yes/no dialog asks whether the user likes
 * the app. Yes starts the Play in-app review flow, and no leads to a second dialog offering a
 * review by email. Each dialog is wrapped in suspendCoroutine, so show reads as sequential code
 * that waits for the button the user pressed.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.review

import android.app.Activity

import androidx.fragment.app.FragmentManager

import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.sendEmail
import com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog.ConfirmationDialogFragment

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ReviewManagerImpl(
    private val reviewManager: com.google.android.play.core.review.ReviewManager,
    private val configManager: ConfigManager,
) : ReviewManager {

    override suspend fun show(activity: Activity, fm: FragmentManager) {
        if (!configManager.getBoolean(Constants.RemoteConfig.Key.RATE_REQUEST)) return

        // The email dialog is reached only after a negative answer to the first dialog, so each
        // call shows at most two dialogs.
        if (showLikeAppConfirmationDialog(activity, fm)) {
            showInAppRatingDialog(activity)
        } else {
            if (showLeaveReviewByEmailDialog(activity, fm)) {
                // Runs only when the user accepts the email offer, handing the support message to
                // sendEmail.
                sendEmail(activity, "support@mail.example", Constants.SUPPORT_MESSAGE)
            }
        }
    }

    private suspend fun showLikeAppConfirmationDialog(activity: Activity, fm: FragmentManager): Boolean {
        // Suspends the caller until the listener fires: a positive click resumes with true and a
        // negative click with false.
        return suspendCoroutine { continuation ->
            ConfirmationDialogFragment.show(
                activity,
                fm,
                R.string.you_like_app,
                R.string.yes,
                R.string.no,
                object : ConfirmationDialogFragment.Listener {
                    override fun onPositiveClicked() {
                        continuation.resume(value = true)
                    }

                    override fun onNegativeClicked() {
                        continuation.resume(value = false)
                    }
                }
            )
        }
    }

    /**
     * Uses the same suspend-and-resume pattern as the first dialog, with the email-review wording.
     */
    private suspend fun showLeaveReviewByEmailDialog(activity: Activity, fm: FragmentManager): Boolean {
        return suspendCoroutine { continuation ->
            ConfirmationDialogFragment.show(
                activity,
                fm,
                R.string.want_leave_review_email,
                R.string.yes,
                R.string.no,
                object : ConfirmationDialogFragment.Listener {
                    override fun onPositiveClicked() {
                        continuation.resume(value = true)
                    }

                    override fun onNegativeClicked() {
                        continuation.resume(value = false)
                    }
                }
            )
        }
    }

    private fun showInAppRatingDialog(activity: Activity) {
        // This call does not suspend, so show returns once the request has started and the review
        // flow launches later from the task callback. If the request fails, nothing is launched.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
