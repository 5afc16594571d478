/*
 * Checks how combineReducers joins combiners, each a triple of slice getter, slice reducer and a
 * setter that writes the new slice back into the state.
 */
package soldering

import org.junit.Assert.assertEquals
import org.junit.Test

import Reducer._

class ReducerTest {

  case class State(a: Int = 0, b: Int = 0)

  private val count: Reducer[Int] = n => {
    case ("INC", _) => n + 1
  }
  private val onA: Combiner[State, Int] = (_.a, count, (s, a) => s.copy(a = a))
  private val onB: Combiner[State, Int] = (_.b, n => { case ("INC_B", _) => n + 1 }, (s, b) => s.copy(b = b))

  @Test def onlyTheHandlingSliceChanges(): Unit =
    // Only onB's reducer matches INC_B, so b goes from 1 to 2 while a stays 1.
    assertEquals(State(1, 2), combineReducers(onA, onB)(State(1, 1))(("INC_B", None)))

  @Test def anUnhandledActionLeavesTheState(): Unit =
    // Neither reducer matches UNKNOWN, so the combined result equals the input state.
    assertEquals(State(3, 4), combineReducers(onA, onB)(State(3, 4))(("UNKNOWN", None)))

  // onA twice: the second reads a as the first left it
  @Test def eachCombinerSeesTheStateUpdatedBefore(): Unit =
    assertEquals(State(a = 2), combineReducers(onA, onA)(State())(("INC", None)))

  @Test def everyCombinerOfTheLargerOverloadsRuns(): Unit = {
    assertEquals(State(a = 3), combineReducers(onA, onA, onA)(State())(("INC", None)))
    assertEquals(State(a = 4), combineReducers(onA, onA, onA, onA)(State())(("INC", None)))
  }

}
