/*
 * Navigation directions from the organization promotions screen: one action,
 * ActionSelectTradeObjectFragmentToMainActivity, carries a required UserContext to
 * R.id.action_selectTradeObjectFragment_to_mainActivity. The constructor stores it in the
 * arguments map, and getArguments writes it into a Bundle as Parcelable or Serializable. equals,
 * hashCode and toString combine the argument with the action id.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.context.UserContext;

import java.io.Serializable;
import java.util.HashMap;

public class OrganizationPromotionsFragmentDirections {
  public static class ActionSelectTradeObjectFragmentToMainActivity implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionSelectTradeObjectFragmentToMainActivity(@NonNull UserContext userContext) {
      // A null UserContext is refused here, so construction never stores null.
      if (userContext == null) {
        throw new IllegalArgumentException("Argument \"userContext\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userContext", userContext);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userContext")) {
        UserContext userContext = (UserContext) arguments.get("userContext");
        // The Parcelable test is on the declared class, not the value; a null value also takes
        // this branch and is stored as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(UserContext.class) || userContext == null) {
          __result.putParcelable("userContext", Parcelable.class.cast(userContext));
        } else if (Serializable.class.isAssignableFrom(UserContext.class)) {
          __result.putSerializable("userContext", Serializable.class.cast(userContext));
        } else {
          throw new UnsupportedOperationException(UserContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_selectTradeObjectFragment_to_mainActivity;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final UserContext getUserContext() {
      return (UserContext) arguments.get("userContext");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSelectTradeObjectFragmentToMainActivity that = (ActionSelectTradeObjectFragmentToMainActivity) object;
      if (arguments.containsKey("userContext") != that.arguments.containsKey("userContext")) {
        return false;
      }
      if (getUserContext() != null ? !getUserContext().equals(that.getUserContext()) : that.getUserContext() != null) {
        return false;
      }
      // Two directions with equal user contexts still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getUserContext() != null ? getUserContext().hashCode() : 0);
      // With user context hash h and action id a, the result is 31 * (31 + h) + a, that is 961 +
      // 31h + a, computed in int with wraparound.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionSelectTradeObjectFragmentToMainActivity(actionId=" + getActionId() + "){"
          + "userContext=" + getUserContext()
          + "}";
    }
  }
}
