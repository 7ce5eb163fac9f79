// Stand-in for the IDE's UI helper, on AWT's event dispatch thread.
package com.intellij.util

import com.intellij.openapi.application.ModalityState
import java.awt.EventQueue

object ModalityUiUtil {
  /**
   * Ignores state, unlike the IDE's helper, which also checks modality.
   */
  fun invokeLaterIfNeeded(state: ModalityState, runnable: Runnable) =
    if (EventQueue.isDispatchThread()) runnable.run() else EventQueue.invokeLater(runnable)
}
