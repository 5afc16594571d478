package soldering

object Reselect {

  type Selector[S, T] = S => T

  /**
   * Memoized: the result selector runs again only when the input slice differs (==) from the last
   * one it was given; otherwise the last result is returned.
   */
  def createSelector[S, T, R](selector: Selector[S, T])(resultSelector: Selector[T, R]): Selector[S, R] = {
    var last: Option[(T, R)] = None
    state => {
      val slice = selector(state)
      last match {
        case Some((`slice`, result)) => result
        case _ => {
          val result = resultSelector(slice)
          last = Some((slice, result))
          result
        }
      }
    }
  }

}
