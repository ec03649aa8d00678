/*
 * Exercises the wallet screens end to end under Robolectric. Each test starts MainActivity as a
 * user on AppDriver's backend server, seeds that user's data through the server, and navigates by
 * clicking views and following the started activity. It then checks screen text, adapter contents,
 * toasts, the clipboard and the server's records. Paged lists are checked by counting 20 rows,
 * triggering a load-more and counting the rest. Results that arrive asynchronously are waited for
 * with AppDriver's settle calls, so each assertion follows a settle.
 */
package com.calvenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.calvenia.vpn.ui.BalanceDetailActivity;
import com.calvenia.vpn.ui.RebateDetailActivity;
import com.calvenia.vpn.ui.WalletActivity;
import com.calvenia.vpn.ui.WithdrawActivity;
import com.calvenia.vpn.ui.WithdrawOrderActivity;
import com.calvenia.vpn.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Wallet, withdraw, rebate and invite, each run from the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Login for walletBalanceAndPagedLogs; PASS is also the friend's password in the invite test.
     */
    static final String USER = "wallet6@example.com", PASS = "secret123";

    /** Shows page 1 (rebate) of the main screen: the third tab. */
    static View rebatePage(MainActivity main) {
        AppDriver.click(main.findViewById(R.id.layout_third_button));
        AppDriver.settleClock(500);
        // Root view of the main window, so the page's views can be found by id.
        return main.findViewById(R.id.right_button).getRootView();
    }

    static String toast() {
        // Lets a pending toast appear before reading the latest one.
        AppDriver.settle(200);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The wallet shows the balance; its detail (titled) lists the logs 20 a page and ends with "no more data". */
    @Test
    public void walletBalanceAndPagedLogs() throws Exception {
        MainActivity main = AppDriver.startApp(USER);
        // Clearing the logs and zeroing the balance makes the 25 grants below the whole history:
        // 25 × 1 gives the "25.00" checked next.
        AppDriver.server.findUser(USER).balanceLogs.clear();
        AppDriver.server.findUser(USER).balanceCents = 0;
        for (int i = 0; i < 25; i++) AppDriver.server.addBalance(USER, 1, "Gift " + i);
        WalletActivity wallet = (WalletActivity) AppDriver.clickAndFollow(main, main.findViewById(2131296685));
        AppDriver.settle(500);
        assertEquals("25.00", wallet.balanceView.getText().toString());
        BalanceDetailActivity detail = (BalanceDetailActivity) AppDriver.clickAndFollow(wallet, wallet.balanceView);
        AppDriver.settleClock(1500);
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.wallet_balance_detail)));
        // The first page holds 20 of the 25 logs; load-more fetches the remaining 5, making 25,
        // and then the footer says there is no more data.
        assertEquals(20, detail.logAdapter.getData().size());
        detail.refreshLayout.autoLoadMore();
        AppDriver.settleClock(1500);
        assertEquals(25, detail.logAdapter.getData().size());
        assertTrue(AppDriver.texts(detail.refreshLayout).contains(detail.getString(R.string.no_more_data)));
    }

    /** The four withdraw checks, then confirm binds the address, sends the withdrawal and the orders list it; Copy copies its address. */
    @Test
    public void withdrawValidateConfirmAndOrders() throws Exception {
        String user = "withdraw6@example.com";
        MainActivity main = AppDriver.startApp(user);
        // 30.00 to withdraw from; after the 12 withdrawn below, the server should hold 1800 cents.
        AppDriver.server.addBalance(user, 30, "Gift");
        WalletActivity wallet = (WalletActivity) AppDriver.clickAndFollow(main, main.findViewById(2131296685));
        WithdrawActivity w = (WithdrawActivity) AppDriver.clickAndFollow(wallet, wallet.withdrawButton);
        AppDriver.settle(500);
        String[] amounts = {"", "abc", "1", "12"};
        // Expected toasts, one per amount above, in the same order; the third has "%s" filled with
        // "10.00".
        String[] expected = {w.getString(2131820885), w.getString(2131820883), w.getString(2131820884).replace("%s", "10.00"), w.getString(2131820898)};
        for (int i = 0; i < 4; i++) {
            w.amountInput.setText(amounts[i]);
            AppDriver.click(w.submitButton);
            assertEquals(expected[i], toast());
        }
        String address = "TAddr0123456789abcdefXYZ";
        // The amount field still holds "12" from the last check, so this submit goes on to the
        // confirm dialog with 12 and this address.
        w.accountInput.setText(address);
        AppDriver.click(w.submitButton);
        AppDriver.click(AppDriver.showingDialog().findViewById(R.id.button_continue));
        AppDriver.settle(1500);
        assertEquals(w.getString(R.string.submit_success_first), toast());
        assertTrue(w.isFinishing());
        assertEquals(address, AppDriver.server.findUser(user).walletAddress);
        // 3000 cents less the 1200 withdrawn.
        assertEquals(1800, AppDriver.server.findUser(user).balanceCents);
        WithdrawActivity again = (WithdrawActivity) AppDriver.clickAndFollow(wallet, wallet.withdrawButton);
        AppDriver.settle(500);
        // The bound address is filled in when the withdraw screen is opened again.
        assertEquals(address, again.accountInput.getText().toString());
        WithdrawOrderActivity orders = (WithdrawOrderActivity) AppDriver.clickAndFollow(again, again.withdrawOrderLink);
        AppDriver.settleClock(1500);
        assertEquals(1, orders.orderAdapter.getData().size());
        assertTrue(AppDriver.texts(orders.recyclerView).toString(), AppDriver.texts(orders.recyclerView).contains(address));
        // Copy button of the first and only order row.
        AppDriver.click(orders.recyclerView.getChildAt(0).findViewById(R.id.tv_order_copy));
        ClipboardManager clip = (ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Page 1 shows the two rebate ratios; its detail lists the rebate logs 20 a page and ends with "no more data". */
    @Test
    public void rebatePageAndPagedLogs() throws Exception {
        String user = "rebate6@example.com";
        MainActivity main = AppDriver.startApp(user);
        // 25 rebates, so the detail needs two pages, as with the balance logs.
        for (int i = 0; i < 25; i++) AppDriver.server.addRebate(user, 0.5, "Rebate " + i);
        View page = rebatePage(main);
        assertEquals("20%", ((TextView) page.findViewById(R.id.first_ratio_text)).getText().toString());
        assertEquals("10%", ((TextView) page.findViewById(R.id.second_ratio_text)).getText().toString());
        RebateDetailActivity detail = (RebateDetailActivity) AppDriver.clickAndFollow(main, page.findViewById(R.id.detail_text));
        AppDriver.settleClock(1500);
        assertEquals(20, detail.adapter.getData().size());
        detail.refreshLayout.autoLoadMore();
        AppDriver.settleClock(1500);
        assertEquals(25, detail.adapter.getData().size());
        assertTrue(AppDriver.texts(detail.refreshLayout).contains(detail.getString(R.string.no_more_data)));
    }

    /** Invite screen from page 1: rules dialog (its text, OK closes it), QR of the invite link, code copied, poster handed to the share chooser, invite details listed. */
    @Test
    public void inviteCopyShareAndDetails() throws Exception {
        String user = "invite6@example.com";
        MainActivity main = AppDriver.startApp(user);
        // Registers a friend whose parent is this user, so the invite details have one entry; its
        // email is the one masked at the end.
        AppDriver.server.addUser("friend6@example.com", PASS).parentId = AppDriver.server.findUser(user).id;
        View page = rebatePage(main);
        Activity invite = AppDriver.clickAndFollow(main, page.findViewById(R.id.left_button));
        AppDriver.settle(1500);
        View rules = AppDriver.showingDialog().getWindow().getDecorView();
        assertTrue(AppDriver.texts(rules).toString(), AppDriver.texts(rules).toString().contains("1 month\nInvite friends"));
        assertEquals("as wide as the screen, not the title", invite.getResources().getDisplayMetrics().widthPixels, rules.getWidth());
        AppDriver.click(rules.findViewById(R.id.button_continue));
        assertNull(AppDriver.showingDialog());
        String code = AppDriver.server.findUser(user).inviteCode;
        android.widget.ImageView qr = invite.findViewById(R.id.ivQrCode);
        // The invite QR must decode to the server's official site with the user's invite code as
        // the code parameter.
        assertEquals(AppDriver.server.serverData.officialWebsite + "/?code=" + code, AppDriver.qrText(((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap()));
        TextView codeView = invite.findViewById(R.id.tvInviteCode2);
        assertEquals(code, codeView.getText().toString());
        AppDriver.click(codeView);
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Registers an activity for ACTION_CHOOSER so the chooser intent the share starts has a
        // match in the shadow package manager.
        ResolveInfo chooserApp = new ResolveInfo();       // the system's share chooser
        chooserApp.activityInfo = new ActivityInfo();
        chooserApp.activityInfo.packageName = "android";
        chooserApp.activityInfo.name = "ChooserActivity";
        Shadows.shadowOf(invite.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooserApp);
        AppDriver.click(invite.findViewById(R.id.ibWechat));
        String copied = toast();
        // Polls up to 30 times, 100 ms each, stopping once an activity is started or the toast
        // text changes from the one seen after the click, so an error toast ends the wait early.
        for (int i = 0; i < 30 && Shadows.shadowOf(invite.getApplication()).peekNextStartedActivity() == null && copied.equals(toast()); i++) {
            AppDriver.settleClock(100);
        }
        Intent chooser = Shadows.shadowOf(invite.getApplication()).getNextStartedActivity();
        // On failure the message shows the latest toast, which would explain why no chooser was
        // started.
        assertTrue(toast(), chooser != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The poster must be attached as the stream of the wrapped send intent.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        Activity detail = AppDriver.clickAndFollow(invite, invite.findViewById(R.id.tvInviteDetail));
        AppDriver.settle(1000);
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).toString(), AppDriver.texts(detail.getWindow().getDecorView()).contains("fr****om"));
    }
}
