/*
 * Checks what Store.select emits: the initial slice, then only changed values, and the current
 * value for a late subscriber.
 */
package soldering

import org.junit.Test

import Reducer._

class StoreTest {

  case class State(name: String = "", visits: Int = 0)

  // Not total, like Application2's reducer: any other action is not handled.
  private val reducer: Reducer[State] = state => {
    case ("SAVE_NAME", Some(name: String)) => state.copy(name = name)
    case ("VISIT", _) => state.copy(visits = state.visits + 1)
  }

  @Test def subscriberGetsTheInitialThenEachChangedSlice(): Unit = {
    val store = Store[State](reducer, State())
    val names = store.select(_.name).test()
    store.dispatch(("SAVE_NAME", Some("a")))
    store.dispatch(("UNKNOWN", None))
    // Some(1) fails the String type pattern, so this action is unhandled and name stays "a".
    store.dispatch(("SAVE_NAME", Some(1)))
    store.dispatch(("VISIT", None))
    store.dispatch(("SAVE_NAME", Some("b")))
    // UNKNOWN and VISIT leave name unchanged, so those states emit nothing here.
    names.assertValues("", "a", "b").assertNoErrors()
  }

  @Test def lateSubscriberStartsFromTheCurrentSlice(): Unit = {
    val store = Store[State](reducer, State())
    store.dispatch(("VISIT", None))
    store.dispatch(("VISIT", None))
    val visits = store.select(_.visits).test()
    store.dispatch(("VISIT", None))
    visits.assertValues(2, 3)
  }

}
