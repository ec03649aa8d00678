/*
 * Re-checks whether the change-password screen can submit after each edit of a watched field, by
 * calling ChangePasswordActivity.updateSubmitState on the stored activity.
 */
package app.dispatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.calvenia.vpn.ui.ChangePasswordActivity;

public final class ChangePasswordWatcher implements TextWatcher {
   public final int kind;
   public final ChangePasswordActivity activity;

   public ChangePasswordWatcher(ChangePasswordActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   private final void beforeCurrentPasswordChanged(int start, int count, int after, CharSequence s) {
   }

   private final void beforeNewPasswordChanged(int start, int count, int after, CharSequence s) {
   }

   private final void onCurrentPasswordChanged(int start, int before, int count, CharSequence s) {
   }

   private final void onNewPasswordChanged(int start, int before, int count, CharSequence s) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
      // Kind 0 and every other kind reach the same call, so the field the watcher is attached to
      // does not change the outcome.
      switch(this.kind) {
      case 0:
         ChangePasswordActivity.updateSubmitState(this.activity);
         break;
      default:
         ChangePasswordActivity.updateSubmitState(this.activity);
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   /**
    * The before and during callbacks do nothing, so the state is checked once per edit, against
    * the final text.
    */
   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
