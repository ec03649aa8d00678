package app.payment.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.calvenia.datacenter.http.modules.base.user.invite.beans.InfoBean;
import com.calvenia.vpn.R;

import callbacks.CallbackHandler;

import app.base.BaseDialog;
import app.model.InviteInfo;

/**
 * The invite activity's rules: the user's invite code and each plan of the activity with its text.
 */
public final class RuleDialog extends BaseDialog {
    public final InfoBean bean;
    public final InviteInfo invite;
    public CallbackHandler callback;

    public RuleDialog(Context context, InfoBean bean, InviteInfo invite) {
        super(context);
        this.bean = bean;
        this.invite = invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_rule);
        // As wide as the screen: a wrapped window takes the title's width and cuts the text and the button.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        StringBuilder text = new StringBuilder();
        if (invite != null && invite.items != null) {
            for (Object item : invite.items) {
                if (text.length() > 0) {
                    text.append("\n\n");
                }
                if (item instanceof promo.InviteItem) {
                    // a plan of the activity and its reward text
                    text.append(((promo.InviteItem) item).name).append('\n').append(((promo.InviteItem) item).desc);
                } else {
                    text.append(item);
                }
            }
        }
        ((TextView) findViewById(R.id.tvRuleContent)).setText(text);
        Button confirm = findViewById(R.id.button_continue);
        confirm.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm(this);
            } else {
                dismiss();
            }
        });
    }
}
