/*
 * Checks that a subscriber receives dispatched actions in order and misses the one sent before it
 * subscribed.
 */
package soldering

import org.junit.Test

class DispatcherTest {

  @Test def subscriberGetsOnlyLaterActionsInOrder(): Unit = {
    val dispatcher = new Dispatcher
    dispatcher.dispatch(("BEFORE", None))
    val subscriber = dispatcher.test()
    dispatcher.dispatch(("FIRST", None))
    dispatcher.dispatch(("SECOND", Some(2)))
    subscriber.assertValues(("FIRST", None), ("SECOND", Some(2)))
  }

}
