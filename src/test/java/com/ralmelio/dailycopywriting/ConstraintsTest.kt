/*
 * Robolectric tests check that ConstraintAttributes and ConstraintTransform read their fields from
 * a built attribute set. Each test builds attributes with Robolectric and passes them with a
 * themed context. It then compares the resulting fields with expected lists, where NaN marks a
 * value that was never given.
 */
package com.ralmelio.dailycopywriting

import android.content.res.XmlResourceParser
import app.constraints.ConstraintAttributes
import app.constraints.ConstraintTransform
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConstraintsTest {
    private val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun constraintAttributesReadLayoutAndSetDimensions() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout, "@layout/main")
            .addAttribute(android.R.attr.left, "4px").addAttribute(android.R.attr.bottom, "6px").build()
        // The cast relies on the attribute set that Robolectric builds also being an
        // XmlResourceParser, which is the type the constructor takes.
        val read = ConstraintAttributes(context, attrs as XmlResourceParser)
        // List equality compares boxed Floats with equals, under which NaN equals NaN, so the
        // unset top and right can be checked as NaN.
        assertEquals(listOf(4f, Float.NaN, Float.NaN, 6f), listOf(read.left, read.top, read.right, read.bottom))
        assertEquals(R.layout.main, read.layoutId)
        val unset = ConstraintAttributes(context, Robolectric.buildAttributeSet().build() as XmlResourceParser)
        // With no attributes at all, every side is expected to be NaN and layoutId to be -1; the
        // id is turned into a Float only so one list can hold all five values.
        assertEquals(listOf(Float.NaN, Float.NaN, Float.NaN, Float.NaN, -1f), listOf(unset.left, unset.top, unset.right, unset.bottom, unset.layoutId.toFloat()))
    }

    @Test
    fun applyAttributesReadsTransformIntoItsFields() {
        val transform = ConstraintTransform()
        transform.applyAttributes(context, Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.translationX, "1px").addAttribute(android.R.attr.translationZ, "2px")
            .addAttribute(android.R.attr.elevation, "3px").addAttribute(android.R.attr.scaleY, "0.5")
            .addAttribute(android.R.attr.rotation, "30").addAttribute(android.R.attr.rotationY, "60")
            .addAttribute(android.R.attr.transformPivotX, "7px")
            .addAttribute(androidx.constraintlayout.widget.R.attr.motionTarget, "@id/nav").build())
        // Unset fields are expected to keep different defaults: translationY is NaN, scaleX is 1,
        // and rotationX and pivotY are 0.
        assertEquals(listOf(1f, Float.NaN, 2f, 3f, 1f, 0.5f, 30f, 0f, 60f, 7f, 0f),
            with(transform) { listOf(translationX, translationY, translationZ, elevation, scaleX, scaleY, rotation, rotationX, rotationY, pivotX, pivotY) })
        // Giving only transformPivotX is expected to leave pivotSet false.
        assertEquals(false, transform.pivotSet)
        assertEquals(R.id.nav, transform.motionTarget)
        // A second call on the same transform, with only transformPivotY, is expected to set
        // pivotSet and make pivotY 9; the earlier values are not checked again.
        transform.applyAttributes(context, Robolectric.buildAttributeSet().addAttribute(android.R.attr.transformPivotY, "9px").build())
        assertEquals(true to 9f, transform.pivotSet to transform.pivotY)
    }
}
