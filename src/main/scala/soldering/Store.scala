package soldering

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import Reducer._
import Reselect._

class Store[State](reducer: Reducer[State], initialState: State) {

  private val dispatcher = new Dispatcher

  /**
   * Holds the current state, so that a late subscriber starts from it. Each action is reduced once
   * here, for all subscribers; an action the reducer does not handle leaves the state unchanged.
   */
  private val states: BehaviorProcessor[State] = BehaviorProcessor.create[State]

  dispatcher
    .scan(initialState, (state: State, action: Action) => reducer(state).applyOrElse(action, (_: Action) => state))
    .subscribe(states)

  def dispatch(action: Action): Unit = dispatcher.dispatch(action)

  def select[T](selector: Selector[State, T]): Flowable[T] =
    states.map[T](state => selector(state)).distinctUntilChanged()

}
