/*
 * Robolectric tests that drive the account flows through the app's real screens against a test
 * backend: login, registration, passwords, binding, the Mine page and session expiry. Each test
 * seeds users or config on the BackendServer, walks screens with AppDriver taps and
 * followStartedActivity, then checks toasts, whether screens finish, the AuthRepository and
 * SessionStore singletons, and the server's own records. setUp resets state that outlives a single
 * test, and openLogin needs a logged-out app to reach the login screen.
 */
package com.calvenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import app.auth.AuthRepository;

import backend.BackendServer;

import com.calvenia.vpn.ui.RegisterActivity;
import com.calvenia.vpn.ui.RegisterByThirdActivity;
import com.calvenia.vpn.ui.login.LoginActivity;
import com.calvenia.vpn.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import store.SessionStore;

/** Account, one test a screen flow. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * AppDriver keeps one static server and only makes it when none exists, so users added here
     * can remain for later tests; each test therefore uses its own accounts (job3, job5, and so
     * on).
     */
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Also publishes the server's base URL as a system property before any screen starts.
        server = AppDriver.startServer();
        // The throttle's last tap time is static and outlives the test, while the clock starts
        // again; without this reset, the first taps of a new test could be dropped.
        AppDriver.resetClickThrottle();
        // Clears the token and account, and the flag below, that a previous test's login left
        // behind; otherwise the loggedIn assertions could pass without any login.
        SessionStore.getInstance().clear();
        AuthRepository.getInstance().loggedIn = false;
    }

    /** Opens the login screen the way the Mine page's login gate does. */
    static LoginActivity openLogin(MainActivity main) throws Exception {
        // The fourth bottom button opens the Mine page.
        main.findViewById(R.id.layout_fourth_button).performClick();
        AppDriver.settle(200);
        // With no one logged in, this row leads to the login screen. When logged in it shows the
        // inviter dialog instead (see minePage), and the cast below would fail.
        main.findViewById(R.id.row_bind_inviter).performClick();
        AppDriver.settle(100);
        // followStartedActivity builds the activity that main asked to start.
        return (LoginActivity) AppDriver.followStartedActivity(main);
    }

    /**
     * Sets the text directly, with no key events; this throws ClassCastException if id is not an
     * EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Log in by account and password; a wrong password shows the server's message. */
    @Test
    public void loginByAccountAndPassword() throws Exception {
        server.addUser("job3@example.com", "secret123");
        LoginActivity login = openLogin(AppDriver.startApp());
        // Tapping with both fields empty gives the client-side input_account_password toast before
        // any request is sent.
        AppDriver.click(login.findViewById(R.id.login_button));
        assertEquals(login.getString(R.string.input_account_password), String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.account_edit, "job3@example.com");
        type(login, R.id.login_password_edit, "wrong");
        AppDriver.click(login.findViewById(R.id.login_button));
        // A literal string, because this message is the server's text, not a resource.
        assertEquals("Wrong account or password", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // A failed login keeps the screen open for another try.
        assertTrue(!login.isFinishing());
        type(login, R.id.login_password_edit, "secret123");
        AppDriver.click(login.findViewById(R.id.login_button));
        // waitFor gives up after about five seconds; the latest toast becomes the failure message
        // if the screen never finishes.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.waitFor(login::isFinishing));
        assertTrue(AuthRepository.getInstance().loggedIn);
        // A successful login fills SessionStore with a token and the account as typed.
        assertNotNull(SessionStore.getInstance().token);
        assertEquals("job3@example.com", SessionStore.getInstance().account);
    }

    /** Log in by phone and SMS code: the code is sent (countdown starts), a wrong code is refused. */
    @Test
    public void loginByPhoneAndSmsCode() throws Exception {
        server.addUser("13800000004", null);
        LoginActivity login = openLogin(AppDriver.startApp());
        // Switches the form to phone and code.
        AppDriver.click(login.findViewById(R.id.login_mode_text));
        type(login, R.id.phone_edit, "13800000004");
        AppDriver.click(login.findViewById(R.id.send_code_button));
        // The send button now shows a countdown whose label ends in "s".
        assertTrue(String.valueOf(login.sendCodeButton.getText()).endsWith("s"));
        String code = server.lastCode("13800000004");
        assertNotNull(code);
        // Picks a code that cannot match: if the server sent "000000" the test types "111111",
        // otherwise "000000".
        type(login, R.id.verify_code_edit, code.equals("000000") ? "111111" : "000000");
        AppDriver.click(login.findViewById(R.id.login_button));
        assertEquals("Wrong verification code", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.verify_code_edit, code);
        AppDriver.click(login.findViewById(R.id.login_button));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.waitFor(login::isFinishing));
        assertTrue(AuthRepository.getInstance().loggedIn);
        // The server record keeps the phone it logged in with.
        assertEquals("13800000004", server.findUser("13800000004").phone);
    }

    /** The session expires (ret 100): the app logs out, the main screen leaves the login-gated page, the Mine page and Settings forget the account. */
    @Test
    public void sessionExpiredLogsOut() throws Exception {
        server.addUser("job9@example.com", "secret123");
        MainActivity main = AppDriver.startApp();
        AppDriver.login(openLogin(main), "job9@example.com", "secret123");
        // The third bottom button moves the pager to item 1, the login-gated page, which a
        // logged-in user may reach.
        AppDriver.click(main.findViewById(R.id.layout_third_button));
        assertEquals(1, main.viewPager.getCurrentItem());
        // From here the server answers this account's requests with ret 100.
        server.expireSessions("job9@example.com");
        // Leaving and reopening the page lets it send a request, which meets the expired session.
        AppDriver.click(main.findViewById(R.id.layout_first_button));
        AppDriver.click(main.findViewById(R.id.layout_third_button));
        assertTrue(AppDriver.waitFor(() -> !AuthRepository.getInstance().loggedIn));
        // loggedIn flips first; this gives the rest of the logout (token cleared, pager moved
        // back) time to run.
        AppDriver.settle(300);
        assertEquals(null, SessionStore.getInstance().token);
        // The pager returned to the first page.
        assertEquals(0, main.viewPager.getCurrentItem());
        AppDriver.click(main.findViewById(R.id.layout_fourth_button));
        assertEquals("", ((android.widget.TextView) main.findViewById(R.id.tv_mine_account)).getText().toString());
        AppDriver.click(main.findViewById(R.id.row_setting));
        // Settings of a logged-out app hide the change-password row.
        assertEquals(android.view.View.GONE, AppDriver.followStartedActivity(main).findViewById(R.id.change_password_row).getVisibility());
    }

    /** Register by e-mail from the login screen: code sent, password rule, domain filter, account made and logged in. */
    @Test
    public void registerByEmail() throws Exception {
        // A filter config with blocked.com listed; the test expects an address at that domain to
        // be refused.
        server.apiConfig.mail_filter_mode = 2;
        server.apiConfig.mail_filter_list.add("blocked.com");
        // The finally block restores the config because the server is shared with later tests.
        try {
            LoginActivity login = openLogin(AppDriver.startApp());
            AppDriver.click(login.findViewById(R.id.register_text));
            RegisterActivity register = (RegisterActivity) AppDriver.followStartedActivity(login);
            AppDriver.click(register.findViewById(R.id.email_tab));
            type(register, R.id.email_edit, "job5@blocked.com");
            type(register, R.id.password_edit, "secret5");
            AppDriver.click(register.findViewById(R.id.register_button));
            // The domain is refused with the email_filted text, with the domain filled in, before
            // any code is sent.
            assertEquals(register.getString(R.string.email_filted, "blocked.com"), String.valueOf(ShadowToast.getTextOfLatestToast()));
            type(register, R.id.email_edit, "job5@example.com");
            AppDriver.click(register.findViewById(R.id.send_code_button));
            // After sending, the button stays disabled while its countdown runs.
            assertTrue(!register.sendCodeButton.isEnabled());
            type(register, R.id.verify_code_edit, server.lastCode("job5@example.com"));
            // "123" fails the app's password rule and gives the password_tips toast, even with a
            // valid code.
            type(register, R.id.password_edit, "123");
            AppDriver.click(register.findViewById(R.id.register_button));
            assertEquals(register.getString(R.string.password_tips), String.valueOf(ShadowToast.getTextOfLatestToast()));
            type(register, R.id.password_edit, "secret5");
            AppDriver.click(register.findViewById(R.id.register_button));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.waitFor(register::isFinishing));
            // The success toast is the latest one once the screen finishes.
            assertEquals(register.getString(R.string.register_success), String.valueOf(ShadowToast.getTextOfLatestToast()));
            // The server stores the password as typed.
            assertEquals("secret5", server.findUser("job5@example.com").password);
            // Registration also logs the new account in.
            assertTrue(AuthRepository.getInstance().loggedIn);
        } finally {
            server.apiConfig.mail_filter_mode = 0;
            server.apiConfig.mail_filter_list.clear();
        }
    }

    /** Forget password from the login screen; a code-login user sets, then changes, it from Mine -> Settings rows. */
    @Test
    public void setChangeAndForgetPassword() throws Exception {
        server.addUser("job7@example.com", "old1234");
        server.addUser("13800000007", null);
        MainActivity main = AppDriver.startApp();
        LoginActivity login = openLogin(main);
        // The forget-password screen opens from the login screen, which stays open under it.
        AppDriver.click(login.findViewById(R.id.forget_password_text));
        Activity forget = AppDriver.followStartedActivity(login);
        type(forget, R.id.forget_account, "job7@example.com");
        AppDriver.click(forget.findViewById(R.id.send_code_button));
        type(forget, R.id.forget_code, server.lastCode("job7@example.com"));
        type(forget, R.id.forget_password, "new1234");
        AppDriver.click(forget.findViewById(R.id.forget_submit));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.waitFor(forget::isFinishing));
        // The server now holds the new password.
        assertEquals("new1234", server.findUser("job7@example.com").password);
        // Back on the same login screen, a code-only phone user logs in.
        AppDriver.click(login.findViewById(R.id.login_mode_text));
        type(login, R.id.phone_edit, "13800000007");
        AppDriver.click(login.findViewById(R.id.send_code_button));
        type(login, R.id.verify_code_edit, server.lastCode("13800000007"));
        AppDriver.click(login.findViewById(R.id.login_button));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.waitFor(login::isFinishing));
        // main still shows the Mine page that openLogin opened, so its settings row is tapped
        // directly.
        AppDriver.click(main.findViewById(R.id.row_setting));
        Activity settings = AppDriver.followStartedActivity(main);
        // A user with no password sees no change row, only the set row.
        assertEquals(android.view.View.GONE, settings.findViewById(R.id.change_password_row).getVisibility());
        AppDriver.click(settings.findViewById(R.id.set_password_row));
        Activity set = AppDriver.followStartedActivity(settings);
        type(set, R.id.set_pwd_enter, "set1234");
        AppDriver.click(set.findViewById(R.id.confirm_button));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.waitFor(set::isFinishing));
        assertEquals("set1234", server.findUser("13800000007").password);
        // waitFor because the settings screen shows the change row only after it learns a password
        // now exists.
        assertTrue(AppDriver.waitFor(() -> settings.findViewById(R.id.change_password_row).isShown()));
        AppDriver.click(settings.findViewById(R.id.change_password_row));
        Activity change = AppDriver.followStartedActivity(settings);
        // The old password is the one just set.
        type(change, R.id.old_pwd_input, "set1234");
        type(change, R.id.new_pwd_input, "third123");
        AppDriver.click(change.findViewById(R.id.button_update));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.waitFor(change::isFinishing));
        assertEquals("third123", server.findUser("13800000007").password);
    }

    /** Bind an e-mail to a phone account from the Mine page (the register screen in bind mode, where a forced invite code is not asked); a wrong password keeps the code; the Mine page shows the e-mail. */
    @Test
    public void bindEmail() throws Exception {
        server.addUser("13800000008", "pw12345");
        server.apiConfig.is_invite_force = true;    // binding sends no invite code, so a forced one does not hold it up
        MainActivity main;
        RegisterActivity bind;
        // The try block holds the forced flag only while the bind screen is built, which is when
        // it decides on the invite field; finally turns it off even if login throws.
        try {
            main = AppDriver.startApp();
            AppDriver.login(openLogin(main), "13800000008", "pw12345");
            bind = (RegisterActivity) AppDriver.openFromMine(main, R.id.row_bind_account);
        } finally {
            server.apiConfig.is_invite_force = false;
        }
        // Even under forced invites, bind mode hides the invite code field.
        assertEquals(android.view.View.GONE, bind.inviteCodeEdit.getVisibility());
        AppDriver.click(bind.findViewById(R.id.email_tab));
        type(bind, R.id.email_edit, "job8@example.com");
        AppDriver.click(bind.findViewById(R.id.send_code_button));
        type(bind, R.id.verify_code_edit, server.lastCode("job8@example.com"));
        type(bind, R.id.password_edit, "wrong12");
        // With every field filled, the button is enabled.
        assertTrue(bind.findViewById(R.id.register_button).isEnabled());
        AppDriver.click(bind.findViewById(R.id.register_button));
        // The server's wrong-password text; the typed code stays, so the retry below sends no new
        // code.
        assertEquals("Wrong password", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.password_edit, "pw12345");
        AppDriver.click(bind.findViewById(R.id.register_button));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.waitFor(bind::isFinishing));
        assertEquals(bind.getString(R.string.bind_success), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("job8@example.com", server.findUser("13800000008").email);
        // The Mine page on main now shows the bound e-mail.
        assertEquals("job8@example.com", ((android.widget.TextView) main.findViewById(R.id.tv_mine_account)).getText().toString());
    }

    /** The Mine page shows the account and the exchange-record row, binds the inviter (its message refreshes the page; the bind is not offered again), opens quick login. */
    @Test
    public void minePage() throws Exception {
        // The parent's inviteCode is entered below, and its id is expected as the child's
        // parentId.
        BackendServer.User parent = server.addUser("job10p@example.com", "pw12345");
        server.addUser("job10@example.com", "pw12345");
        server.addCard("CARD10");
        MainActivity main = AppDriver.startApp();
        AppDriver.login(openLogin(main), "job10@example.com", "pw12345");
        // Going to the first page and back makes the Mine page show again after the login.
        AppDriver.click(main.findViewById(R.id.layout_first_button));
        AppDriver.click(main.findViewById(R.id.layout_fourth_button));
        assertEquals("job10@example.com", ((android.widget.TextView) main.findViewById(R.id.tv_mine_account)).getText().toString());
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.record_layout).getVisibility());
        AppDriver.click(main.findViewById(R.id.row_bind_inviter));
        // Every EditText in the dialog gets the invite code, so no view id is needed.
        for (android.view.View v : AppDriver.views(AppDriver.showingDialog().getWindow().getDecorView())) {
            if (v instanceof EditText) ((EditText) v).setText(parent.inviteCode);
        }
        AppDriver.clickDialogButton("OK");
        // Long.valueOf boxes the id so equals can compare it with parentId, which does not match
        // until the bind has been stored.
        assertTrue(AppDriver.waitFor(() -> Long.valueOf(parent.id).equals(server.findUser("job10@example.com").parentId)));
        // The success message arrives in a second dialog, which the next OK closes.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains(main.getString(R.string.bind_success))));
        AppDriver.clickDialogButton("OK");
        // Gives the page time to refresh after that message.
        AppDriver.settle(500);
        AppDriver.click(main.findViewById(R.id.row_bind_inviter));
        // Once bound, the row only shows a toast and does not offer the bind again.
        assertEquals(main.getString(R.string.mine_inviter_bound), String.valueOf(ShadowToast.getTextOfLatestToast()));
        AppDriver.click(main.findViewById(R.id.row_quick_login));
        // Quick login is started through the application, not main, so it is read from there.
        android.content.Intent web = org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(web), web != null && String.valueOf(web.getData()).contains("/quick-login?code="));
    }

    /** An unknown phone logs in by code, the server answers ret 107, the phone registers with an invite code. */
    @Test
    public void registerAfterNotRegistered() throws Exception {
        BackendServer.User parent = server.addUser("job6p@example.com", "pw12345");
        LoginActivity login = openLogin(AppDriver.startApp());
        AppDriver.click(login.findViewById(R.id.login_mode_text));
        type(login, R.id.phone_edit, "13800000006");
        AppDriver.click(login.findViewById(R.id.send_code_button));
        type(login, R.id.verify_code_edit, server.lastCode("13800000006"));
        AppDriver.click(login.findViewById(R.id.login_button));
        // The login screen finishes even though the phone is unknown, because the ret 107 answer
        // moves on to registration.
        assertTrue(AppDriver.waitFor(login::isFinishing));
        Activity third = AppDriver.followStartedActivity(login);
        // The next screen is the register-by-third screen, started by the login screen.
        assertEquals(RegisterByThirdActivity.class, third.getClass());
        type(third, R.id.invite_field, parent.inviteCode);
        AppDriver.click(third.findViewById(R.id.submit_button));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.waitFor(() -> AuthRepository.getInstance().loggedIn));
        // The new phone account is linked to the inviter.
        assertEquals(Long.valueOf(parent.id), server.findUser("13800000006").parentId);
    }

    /** Google and Aliyun one-tap sign-in from the login screen: an unknown account (ret 107) registers with an invite code; then it logs in. */
    @Test
    public void googleAndOneTapSignIn() throws Exception {
        BackendServer.User parent = server.addUser("job6g@example.com", "pw12345");
        MainActivity main = AppDriver.startApp();
        // Fixes the account the credential picker returns and the phone the one-tap helper
        // returns, so both buttons sign in without a user.
        credentials.GetCredentialController.pickedAccount = "google-job6";
        com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.phoneNumber = "13800000066";
        // Each button runs the same two passes: the first registers the unknown account, the
        // second logs it in.
        for (int button : new int[] {R.id.google_login, R.id.one_tap_login}) {
            LoginActivity login = openLogin(main);
            AppDriver.click(login.findViewById(button));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.waitFor(login::isFinishing));
            Activity third = AppDriver.followStartedActivity(login);
            type(third, R.id.invite_field, parent.inviteCode);
            AppDriver.click(third.findViewById(R.id.submit_button));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.waitFor(third::isFinishing));
            // Logs out so the next openLogin meets the login gate again.
            AuthRepository.getInstance().logout(0, false).subscribe();
            login = openLogin(main);
            AppDriver.click(login.findViewById(button));
            // On the second pass the account exists, so the login completes with no register
            // screen.
            assertTrue(AppDriver.waitFor(() -> AuthRepository.getInstance().loggedIn));
            AuthRepository.getInstance().logout(0, false).subscribe();
        }
        // The Google account is found by googleId among server.users; get() throws if registration
        // never stored it.
        assertEquals(Long.valueOf(parent.id), server.users.stream().filter(u -> "google-job6".equals(u.googleId)).findFirst().get().parentId);
        assertEquals(Long.valueOf(parent.id), server.findUser("13800000066").parentId);
    }
}
