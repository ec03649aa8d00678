/*
 * Replays a register or bind request once the agreement is accepted. It uses the account,
 * password, code and invite values captured when the button was pressed, and picks one of four
 * activity calls from kind and the activity's isBind flag.
 */
package actions;

import com.calvenia.vpn.ui.RegisterActivity;

/**
 * What the register button would have done, run once the agreement is accepted: bind or
 * register with the collected values (kind 0 e-mail, 1 phone).
 */
public class AgreementCallback implements Runnable {
    public final RegisterActivity activity;
    public final String account;
    public final String password;
    public final String verifyCode;
    public final String inviteCode;
    public final int kind;

    public AgreementCallback(RegisterActivity activity, String account, String password, String verifyCode, String inviteCode, int kind) {
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.verifyCode = verifyCode;
        this.inviteCode = inviteCode;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0, not only 1, takes the phone branch.
        if (kind == 0) {
            // isBind is read when run() executes, not when the callback is built; the invite code
            // goes only to the register calls, never to binding.
            if (activity.isBind) {
                activity.bindEmail(account, password, verifyCode);
            } else {
                activity.registerByEmail(account, password, verifyCode, inviteCode);
            }
        } else if (activity.isBind) {
            activity.bindPhone(account, password, verifyCode);
        } else {
            activity.registerByPhone(account, password, verifyCode, inviteCode);
        }
    }
}
