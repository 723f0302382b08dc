/*
 * Navigation directions from the terminal-mode sum input fragment to the payment fragment, exposed
 * as a NavDirections action whose id comes from the generated resource class.
 */
package com.melrinia.cashdesk.android.activity.terminal_mode.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

public class TerminalModeSumInputFragmentDirections {
  public static class ActionTerminalModeSumInputFragmentToTerminalModePaymentFragment implements NavDirections {
    @Override
    @NonNull
    public final Bundle getArguments() {
      new Bundle();
      throw null;
    }

    @Override
    public final int getActionId() {
      // Navigation looks this id up in the graph to pick the destination; every instance returns
      // the same id.
      return R.id.action_terminalModeSumInputFragment_to_terminalModePaymentFragment;
    }

    @Override
    public final boolean equals(Object object) {
      // The same reference is equal at once; null or any other runtime class, subclasses included,
      // falls through to false.
      if (this == object) {
        return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionTerminalModeSumInputFragmentToTerminalModePaymentFragment that =
            (ActionTerminalModeSumInputFragmentToTerminalModePaymentFragment) object;
        throw null;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      throw null;
    }

    @Override
    public final String toString() {
      getActionId();
      throw null;
    }
  }
}
