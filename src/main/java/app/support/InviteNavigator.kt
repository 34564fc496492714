/*
 * Opens the invite money fragment on the given activity, and does nothing when the activity is
 * null, finishing or destroyed.
 */
package app.support

import com.dreamlin.base.ui.NoBindActivity
import com.hndk.tqcy.business.invite.InviteMoneyFragment

object InviteNavigator {
    fun openInviteFragment(activity: NoBindActivity?) {
        activity ?: return
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        activity.navigateFragment(
            InviteMoneyFragment::class.java.name,
            { InviteMoneyFragment() }
        )
    }
}
