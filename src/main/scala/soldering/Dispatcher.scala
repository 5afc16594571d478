/*
 * Acts as an action bus: dispatched actions go to a publish processor, and each subscriber
 * receives only the actions dispatched after it subscribed.
 */
package soldering

import io.reactivex._
import io.reactivex.processors.{FlowableProcessor, PublishProcessor}

import Reducer._

class Dispatcher extends Flowable[Action] {

  private val stream: FlowableProcessor[Action] = PublishProcessor.create[Action]

  def dispatch(value: Action): Unit = stream.onNext(value)

  def subscribeActual(s: org.reactivestreams.Subscriber[_ >: Action]): Unit =
    stream.subscribe(s)

}
