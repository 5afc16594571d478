/*
 * Counts result-selector calls to show that createSelector recomputes only when the extracted
 * slice changes.
 */
package soldering

import org.junit.Assert.assertEquals
import org.junit.Test

import Reselect._

class ReselectTest {

  @Test def resultSelectorRunsOnlyWhenTheSliceChanges(): Unit = {
    var calls = 0
    val selector = createSelector((state: (Int, String)) => state._1)(n => { calls += 1; n * 10 })
    assertEquals(10, selector((1, "a")))
    // The first element is still 1, so the cached 10 returns though the string differs.
    assertEquals(10, selector((1, "b")))
    assertEquals(1, calls)
    assertEquals(20, selector((2, "b")))
    assertEquals(2, calls)
  }

}
