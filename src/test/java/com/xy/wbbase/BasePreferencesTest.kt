/*
 * Checks SpUtil's typed storage. Missing keys return the given default, and each type reads back
 * what was written. getAll lists exactly the stored pairs, and clearAll removes USER_DATA but
 * keeps todayStep.
 */
package com.xy.wbbase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zz.ggai.ydzs.util.SpUtil
import zz.ggai.ydzs.waitUntil

@RunWith(RobolectricTestRunner::class)
class BasePreferencesTest {
    private val sp = SpUtil.get()

    @Test
    fun typedValuesDefaultsRemoveAndGetAll() {
        assertEquals("d", sp.getString("s", "d"))
        assertEquals(7, sp.getInt("i", 7))
        sp.setString("s", "v")
        sp.setBoolean("b", true)
        // 1L shl 40 is 1,099,511,627,776, larger than any Int, so it reads back intact only if it
        // is stored as a long.
        sp.setLong("l", 1L shl 40)
        sp.setInt("i", 3)
        assertEquals(listOf<Any>("v", true, 1L shl 40, 3), listOf(sp.getString("s"), sp.getBoolean("b", false), sp.getLong("l", 0), sp.getInt("i", 0)))
        assertEquals(mapOf("s" to "v", "b" to true, "l" to (1L shl 40), "i" to 3), sp.getAll())
        sp.remove("s")
        assertFalse(sp.contains("s"))
        assertTrue(sp.contains("b"))
    }

    @Test
    fun clearAllKeepsItsListedKeys() {
        sp.todayStep = 42
        sp.setString(SpUtil.USER_DATA, "{}")
        sp.clearAll()
        // The wait keeps the todayStep check from running before USER_DATA is gone.
        waitUntil { !sp.contains(SpUtil.USER_DATA) }
        assertEquals(42L, sp.todayStep)
    }
}
