/*
 * Gives the invite screen a single code-built TextView whose white background keeps views already
 * in the content area from showing through.
 */
package com.hndk.tqcy.business.invite

import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class InviteMoneyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        TextView(activity).apply { text = "邀请好友"; setBackgroundColor(Color.WHITE) }
}
