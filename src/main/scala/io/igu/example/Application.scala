/*
 * Sets up a state store whose State holds two slices, each updated by its own reducer, and joins
 * those reducers into one root reducer. Selectors read slices or filter jedi by alliance.
 * Subscriptions that print the selected values are registered before any action is dispatched.
 */
package io.igu.example

import soldering._

object Application extends App {
  import Reselect._
  import Reducer._

  case class Jedi(name: String, alliance: String)

  case class State(
    jedies: JediState = JediState(),
    spaceShips: SpaceShipState = SpaceShipState()
  )

  case class JediState(jedies: Seq[Jedi] = Seq.empty)
  case class SpaceShipState(available: Seq[String] = Seq.empty)

  val jediStateReducer: Reducer[JediState] = state => {
    // The case matches only a Jedi payload.
    case ("NEW_JEDI", Some(jedi: Jedi)) =>
      state.copy(jedies = state.jedies :+ jedi)
  }

  val spaceShipReducer: Reducer[SpaceShipState] = state => {
    case ("NEW_SPACESHIP", Some(name: String)) =>
      state.copy(available = state.available :+ name)
  }

  /**
   * Each tuple gives a slice getter, that slice's reducer, and a setter copying the new slice back
   * into State.
   */
  lazy val rootReducer: Reducer[State] = combineReducers[State, SpaceShipState, JediState](
    (s => s.spaceShips, spaceShipReducer, (s, ss) => s.copy(spaceShips = ss)),
    (s => s.jedies, jediStateReducer, (s, ss) => s.copy(jedies = ss))
  )

  val store = Store[State](rootReducer, State())

  type StateSelector[T] = Selector[State, T]
  val jediState: StateSelector[JediState] = state => state.jedies
  val spaceState: StateSelector[SpaceShipState] = state => state.spaceShips

  /**
   * Curried: fixing the alliance first yields a JediState selector keeping jedi whose alliance
   * equals it exactly.
   */
  val jediAlliance: Selector[String, Selector[JediState, Seq[Jedi]]] =
    alliance => state => state.jedies.filter(jedi => jedi.alliance == alliance)

  val rebels = createSelector(jediState)(jediAlliance("Rebel Alliance"))
  val empire = createSelector(jediState)(jediAlliance("The Empire"))

  store.select(_.spaceShips).subscribe(spaceShips =>
    println(s"Spaceship: $spaceShips")
  )

  store.select(jediState andThen (_.jedies)).subscribe(jedies =>
    println(s"Jedies: $jedies")
  )

  store.select(rebels).subscribe(rebels =>
    println(s"Rebels: $rebels")
  )

  store.select(empire).subscribe(empire =>
    println(s"Empire: $empire")
  )

  store.dispatch(("NEW_JEDI", Some(Jedi("Luke", "Rebel Alliance"))))
  store.dispatch(("NEW_JEDI", Some(Jedi("Vader", "The Empire"))))
  store.dispatch(("NEW_JEDI", Some(Jedi("Yoda", "Rebel Alliance"))))
  // The payload is a String, so jediStateReducer's case does not match it.
  store.dispatch(("NEW_JEDI", Some("Kylo ren")))

  store.dispatch(("NEW_SPACESHIP", Some("X-Wing")))
  store.dispatch(("NEW_SPACESHIP", Some("Y-Wing")))
  store.dispatch(("NEW_SPACESHIP", Some("Tie Fighter")))
}
