package com.calvenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;

import com.calvenia.vpn.ui.ShopActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Issue 5, Shop and payments: one test per job (20-22). */
@RunWith(RobolectricTestRunner.class)
public class Issue5Test {
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        AppDriver.resetClickThrottle();
        store.SessionStore.getInstance().clear();
        app.auth.AuthRepository.getInstance().loggedIn = false;
    }

    static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a.findViewById(id).performClick();
        AppDriver.settle(800);
    }

    static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /** Job 20: the shop button opens the shop with the time and traffic tabs and their plan cards. */
    @Test
    public void job20_shopShowsPlanTabsAndCards() throws Exception {
        com.calvenia.vpn.ui.main.MainActivity main = AppDriver.startApp();
        click(main, R.id.layout_second_button);
        ShopActivity shop = (ShopActivity) AppDriver.followStartedActivity(main);
        AppDriver.settle(800);
        assertTrue(texts(shop).toString(), texts(shop).contains("12 months"));
        assertTrue(shop.findViewById(R.id.fl_traffic_tab).isShown());
        click(shop, R.id.fl_traffic_tab);
        assertTrue(texts(shop).toString(), texts(shop).contains("100 GB") && !texts(shop).contains("12 months"));
    }

    /** Taps the list item (a child of a RecyclerView) that shows the text. */
    static void tapItem(android.view.View root, String text) {
        for (android.view.View v : AppDriver.views(root)) {
            if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) {
                android.view.View item = v;
                while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (android.view.View) item.getParent();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                item.performClick();
                AppDriver.settle(1000);
                return;
            }
        }
        throw new AssertionError("no item " + text + " in " + AppDriver.texts(root));
    }

    /** Job 21: a logged-in user buys a plan: the order is submitted, the pay-method sheet lists the methods, paying opens the QR pay page; the order stays unpaid. */
    @Test
    public void job21_buyPlanOpensPayPage() throws Exception {
        server.addUser("job21@example.com", "pw12345");
        com.calvenia.vpn.ui.main.MainActivity main = AppDriver.startApp();
        Issue4Test.logIn(Issue4Test.openLogin(main), "job21@example.com", "pw12345");
        click(main, R.id.layout_second_button);
        ShopActivity shop = (ShopActivity) AppDriver.followStartedActivity(main);
        AppDriver.settle(800);
        tapItem(shop.getWindow().getDecorView(), "1 month");
        app.payment.ui.PayMethodFragment sheet = (app.payment.ui.PayMethodFragment) AppDriver.showingDialog();
        assertEquals("WeChat Pay", ((com.calvenia.datacenter.http.modules.base.trans.shop.beans.PayTypesV2Bean.PayMethodBean) sheet.payMethodAdapter.data.get(1)).getPay_type_name());
        BackendServer.Order order = server.orders.get(server.orders.size() - 1);
        assertEquals(server.findUser("job21@example.com").id, order.userId);
        // The sheet's rows are not laid out in this dialog window here, so the row tap goes to the adapter's own row listener.
        sheet.payMethodAdapter.listener.onItemSelected(0);
        AppDriver.settle(1000);
        Activity pay = AppDriver.followStartedActivity(shop);
        assertEquals(com.calvenia.vpn.ui.PayQRCodeActivity.class, pay.getClass());
        assertTrue(texts(pay).toString(), texts(pay).toString().contains("Alipay"));
        assertEquals(0, order.status);
    }

    /** Job 22: the shop's orders link opens the orders screen; its two tabs list the unpaid and the paid orders. */
    @Test
    public void job22_ordersScreenTabs() throws Exception {
        BackendServer.User user = server.addUser("job22@example.com", "pw12345");
        for (int status = 0; status < 2; status++) {
            BackendServer.Order o = new BackendServer.Order();
            o.invoiceId = 22000 + status;
            o.userId = user.id;
            o.name = status == 0 ? "Unpaid plan" : "Paid plan";
            o.status = status;
            o.createdAt = System.currentTimeMillis();
            server.orders.add(o);
        }
        com.calvenia.vpn.ui.main.MainActivity main = AppDriver.startApp();
        Issue4Test.logIn(Issue4Test.openLogin(main), "job22@example.com", "pw12345");
        click(main, R.id.layout_second_button);
        ShopActivity shop = (ShopActivity) AppDriver.followStartedActivity(main);
        click(shop, R.id.tv_order_link);
        Activity orders = AppDriver.followStartedActivity(shop);
        AppDriver.settle(800);
        assertTrue(texts(orders).toString(), texts(orders).toString().contains("Unpaid plan") && !texts(orders).toString().contains("Paid plan"));
        click(orders, R.id.btn_second_layout);
        assertTrue(texts(orders).toString(), texts(orders).toString().contains("Paid plan"));
    }
}
