/*
 * Runs each example program's main with no arguments and checks the exact text it prints, which
 * the helper below captures in memory.
 */
package io.igu.example

import java.io.ByteArrayOutputStream

import org.junit.Assert.assertEquals
import org.junit.Test

class ApplicationTest {

  private def output(main: Array[String] => Unit): String = {
    val out = new ByteArrayOutputStream
    // Console.withOut redirects Scala's Console only while main runs, so println output lands in
    // the buffer instead of the terminal.
    Console.withOut(out)(main(Array.empty))
    out.toString
  }

  /**
   * Each selected slice is printed once on subscription, then again only when a dispatched action
   * changes it; Empire stays silent while only rebels are added.
   */
  @Test def applicationPrintsEachChangedSlice(): Unit =
    assertEquals(
      """Spaceship: SpaceShipState(List())
        |Jedies: List()
        |Rebels: List()
        |Empire: List()
        |Jedies: List(Jedi(Luke,Rebel Alliance))
        |Rebels: List(Jedi(Luke,Rebel Alliance))
        |Jedies: List(Jedi(Luke,Rebel Alliance), Jedi(Vader,The Empire))
        |Empire: List(Jedi(Vader,The Empire))
        |Jedies: List(Jedi(Luke,Rebel Alliance), Jedi(Vader,The Empire), Jedi(Yoda,Rebel Alliance))
        |Rebels: List(Jedi(Luke,Rebel Alliance), Jedi(Yoda,Rebel Alliance))
        |Spaceship: SpaceShipState(List(X-Wing))
        |Spaceship: SpaceShipState(List(X-Wing, Y-Wing))
        |Spaceship: SpaceShipState(List(X-Wing, Y-Wing, Tie Fighter))
        |""".stripMargin,
      output(Application.main)
    )

  @Test def application2PrintsTheSavedName(): Unit =
    assertEquals("State(asdf)\n", output(Application2.main))

}
