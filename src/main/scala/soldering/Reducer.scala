/*
 * Models actions as a type name with an optional payload, and reducers as functions from the
 * current state to a partial function from action to next state. The combineReducers overloads
 * build one reducer for a whole state from reducers for its slices, each described by a Combiner,
 * and the results match every action.
 */
package soldering

object Reducer {

  type Action = (String, Option[Any])
  type Reducer[State] = State => PartialFunction[Action, State]
  /**
   * Selector reading a slice from the state, reducer for that slice, and remapper writing the new
   * slice back, e.g. (_.name, nameReducer, (s, n) => s.copy(name = n)).
   */
  type Combiner[State, Slice] = (State => Slice, Reducer[Slice], (State, Slice) => State)

  def combineReducers[State, T1](
    combiner: Combiner[State, T1]
  ): Reducer[State] = {
    state => {
      val (selector, sliceReducer, remapper) = combiner
      val slice = selector(state)
      val reduction = sliceReducer(slice)
      val reducer: PartialFunction[Action, State] = {
        case (action) => {
          // actions the slice reducer does not handle leave the state unchanged
          if (reduction isDefinedAt action) {
            remapper(state, reduction(action))
          } else {
            state
          }
        }
      }
      reducer
    }
  }

  def combineReducers[State, T1, T2](
    combiner1: Combiner[State, T1],
    combiner2: Combiner[State, T2]
  ): Reducer[State] = {
    state => {
      val reducer: PartialFunction[Action, State] = {
        case (action) => {
          // Combiners run in argument order, each seeing the state left by the one before, so a
          // later slice can overwrite a field an earlier one set.
          Seq(
            combineReducers(combiner1),
            combineReducers(combiner2)
          ).foldLeft(state)(reduce(action))
        }
      }
      reducer
    }
  }

  def combineReducers[State, T1, T2, T3](
    combiner1: Combiner[State, T1],
    combiner2: Combiner[State, T2],
    combiner3: Combiner[State, T3]
  ): Reducer[State] = {
    state => {
      val reducer: PartialFunction[Action, State] = {
        case (action) => {
          Seq(
            combineReducers(combiner1),
            combineReducers(combiner2),
            combineReducers(combiner3)
          ).foldLeft(state)(reduce(action))
        }
      }
      reducer
    }
  }

  def combineReducers[State, T1, T2, T3, T4](
    combiner1: Combiner[State, T1],
    combiner2: Combiner[State, T2],
    combiner3: Combiner[State, T3],
    combiner4: Combiner[State, T4]
  ): Reducer[State] = {
    state => {
      val reducer: PartialFunction[Action, State] = {
        case (action) => {
          Seq(
            combineReducers(combiner1),
            combineReducers(combiner2),
            combineReducers(combiner3),
            combineReducers(combiner4)
          ).foldLeft(state)(reduce(action))
        }
      }
      reducer
    }
  }

  /**
   * Applies the reducer to the state, then its partial function to the action; every reducer
   * passed here comes from the single-combiner overload, which matches all actions.
   */
  private def reduce[State](action: Action)(state: State, reducer: Reducer[State]): State = {
    val reduction = reducer(state)
    reduction(action)
  }

}
