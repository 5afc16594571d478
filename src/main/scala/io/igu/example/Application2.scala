/*
 * Builds a reducer that stores a name on SAVE_NAME actions, starts it from an empty name and
 * prints the resulting state.
 */
package io.igu.example

import soldering.Reducer._

object Application2 extends App {

  case class State(name: String)

  val reducer: State => PartialFunction[Action, State] = state => {
    case ("SAVE_NAME", Some(name: String)) => state.copy(name = name)
  }

  val reduction: PartialFunction[Action, State] = reducer(State(name = ""))

  println(reduction(("SAVE_NAME", Some("asdf"))))

}
