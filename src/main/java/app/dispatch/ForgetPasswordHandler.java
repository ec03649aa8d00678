/*
 * Reacts to a value from a reactive stream on the forget-password screen, choosing by the kind
 * fixed at construction: kinds 0 and 1 start the activity's countdown, and any other kind shows
 * the password-changed toast and closes the activity.
 */
package app.dispatch;

import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.ForgetPasswordActivity;

public final class ForgetPasswordHandler implements reactive.ValueConsumer {
   public final int kind;
   public final ForgetPasswordActivity activity;

   public ForgetPasswordHandler(ForgetPasswordActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      // A value that is not an api.ApiResult throws ClassCastException here, before any branch
      // runs.
      api.ApiResult result = (api.ApiResult)value;
      switch(kind) {
      case 0:
         activity.countdown.start();
         break;
      case 1:
         activity.countdown.start();
         break;
      case 2: {
         // If the activity or the located reporter is null, these getClass calls throw before the
         // toast or finish.
         activity.getClass();
         locator.ServiceLocator.get(report.ToastReporter.class).getClass();
         report.ToastReporter.showMessage(R.string.password_changed);
         activity.finish();
         break;
      }
      default: {
         activity.getClass();
         locator.ServiceLocator.get(report.ToastReporter.class).getClass();
         report.ToastReporter.showMessage(R.string.password_changed);
         activity.finish();
      }
      }

   }
}
