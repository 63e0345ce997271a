/*
 * Inflates every XML file in the layout directory with the app theme and checks that a
 * data-binding layout yields a generated binding. Any exception is rethrown naming the layout, so
 * one broken file points at itself.
 */
package com.ixlalor.oa

import android.databinding.DataBindingUtil
import android.support.v7.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every layout of src/main/res inflates with its views and resources; a bound one gives its binding. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyLayoutInflatesAndBindingLayoutsGiveTheirBinding() {
        // Both paths are tried because the working directory may be the module or the project
        // root; first throws if neither exists.
        val dir = listOf("src/main/res/layout", "../src/main/res/layout").map(::File).first { it.isDirectory }
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val names = dir.list()!!.map { it.removeSuffix(".xml") }.sorted()
        // Stops a wrong or nearly empty directory from passing with too few layouts checked.
        assertTrue(names.size > 100)
        for (name in names) {
            val id = R.layout::class.java.getField(name).getInt(null)
            // A merge root can only inflate into a parent, so attachToRoot is true just for those
            // files, and the merged views then sit under parent.
            val merge = File(dir, "$name.xml").readText().contains("<merge")
            val parent = FrameLayout(context)
            try {
                val root = inflater.inflate(id, parent, merge)
                val tag = (if (merge) parent.getChildAt(0) else root).tag
                if (tag is String && tag.startsWith("layout/")) {
                    // A binding tag is layout/<name>_0, e.g. layout/item_row_0 must come from
                    // item_row.xml.
                    assertEquals(name, tag.removePrefix("layout/").removeSuffix("_0"))
                    // A merge file is bound from its attached view; others are inflated again
                    // through DataBindingUtil.
                    val binding = if (merge) DataBindingUtil.bind<android.databinding.ViewDataBinding>(parent.getChildAt(0))
                    else DataBindingUtil.inflate<android.databinding.ViewDataBinding>(inflater, id, FrameLayout(context), false)
                    assertTrue(name, binding!!.javaClass.simpleName.endsWith("BindingImpl"))
                }
            } catch (e: Exception) {
                throw AssertionError("layout $name: $e", e)
            }
        }
    }
}
