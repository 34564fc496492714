/*
 * Prints the launch screen's title and the text of every TextView in it and in the latest dialog,
 * then renders it to target/start-screen.png; native graphics mode makes the drawing produce real
 * pixels.
 */
package com.hndk.tqcy

import android.app.Activity
import android.graphics.*
import android.view.*
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Starts the app as a device would: `mvn -q test -Dtest=StartApp`. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Walks the view tree depth-first with children in order; Buttons count too, being TextViews.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun start() {
        val intent = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.hndk.tqcy")!!
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        println("Title: " + activity.title)
        val root = activity.window.decorView
        (texts(root) + texts(ShadowDialog.getLatestDialog().window!!.decorView)).forEach(::println)
        // createBitmap throws if the laid-out width or height is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start-screen.png")
    }
}
