/*
 * Shows fragments in the content area, reusing one already registered under a tag before creating
 * a new one.
 */
package com.dreamlin.base.ui

import android.app.Activity
import android.app.Fragment

open class NoBindActivity : Activity() {
    fun navigateFragment(tag: String, create: () -> Fragment) {
        val fragment = fragmentManager.findFragmentByTag(tag) ?: create()
        // Commits run later, on the main looper.
        fragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
