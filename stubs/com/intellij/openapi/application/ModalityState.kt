// Stand-in for the IDE's modality state.
package com.intellij.openapi.application

object ModalityState {
  /**
   * Always returns the one object, so states are never told apart here.
   */
  fun defaultModalityState() = this
}
