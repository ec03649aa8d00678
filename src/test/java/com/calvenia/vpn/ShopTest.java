package com.calvenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;

import android.provider.MediaStore;

import com.calvenia.vpn.ui.PayQRCodeActivity;
import com.calvenia.vpn.ui.ShopActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

/** Shop and payments, one test a screen flow. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        AppDriver.resetClickThrottle();
        store.SessionStore.getInstance().clear();
        app.auth.AuthRepository.getInstance().loggedIn = false;
    }

    static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /** The shop button opens the shop with the time and traffic tabs and their plan cards, each label once, the activity's text as tag. */
    @Test
    public void shopShowsPlanTabsAndCards() throws Exception {
        com.calvenia.vpn.ui.main.MainActivity main = AppDriver.startApp();
        AppDriver.click(main.findViewById(R.id.layout_second_button));
        ShopActivity shop = (ShopActivity) AppDriver.followStartedActivity(main);
        AppDriver.settle(800);
        assertTrue(texts(shop).toString(), texts(shop).contains("12 months"));
        assertEquals(1, java.util.Collections.frequency(texts(shop), "Best"));
        assertEquals(3, java.util.Collections.frequency(texts(shop), "Buy now and get extra days"));
        assertTrue(shop.findViewById(R.id.fl_traffic_tab).isShown());
        AppDriver.click(shop.findViewById(R.id.fl_traffic_tab));
        assertTrue(texts(shop).toString(), texts(shop).contains("100 GB") && !texts(shop).contains("12 months"));
    }

    /** Taps the list item (a child of a RecyclerView) that shows the text. */
    static void tapItem(android.view.View root, String text) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);    // frames pass: a new window's list lays out its rows
        for (android.view.View v : AppDriver.views(root)) {
            if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) {
                android.view.View item = v;
                while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (android.view.View) item.getParent();
                item.performClick();
                AppDriver.settle(1000);
                return;
            }
        }
        throw new AssertionError("no item " + text + " in " + AppDriver.texts(root));
    }

    /** A logged-in user buys a plan: the order is submitted, the pay-method sheet lists the methods, paying opens the QR pay page whose code reads the pay URL, the QR is saved; the order stays unpaid. */
    @Test
    public void buyPlanOpensPayPage() throws Exception {
        ShopActivity shop = openShopAs("job21@example.com");
        tapItem(shop.getWindow().getDecorView(), "1 month");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);    // a frame passes: the sheet is laid out
        android.view.View sheet = AppDriver.showingDialog().getWindow().getDecorView();
        assertEquals(java.util.Arrays.asList("Alipay", "WeChat Pay", "USDT"), AppDriver.texts(sheet));
        BackendServer.Order order = server.lastOrder();
        assertEquals(server.findUser("job21@example.com").id, order.userId);
        tapItem(sheet, "Alipay");
        PayQRCodeActivity pay = (PayQRCodeActivity) AppDriver.followStartedActivity(shop);
        assertTrue(texts(pay).toString(), texts(pay).toString().contains("Alipay"));
        assertTrue("QR not shown", AppDriver.waitFor(pay.payButton::isShown));     // the backend's QR image came
        assertEquals(server.baseUrl() + "/pay/" + order.invoiceId, AppDriver.qrText(((android.graphics.drawable.BitmapDrawable) pay.qrImage.getDrawable()).getBitmap()));
        AppDriver.click(pay.findViewById(R.id.payButton));
        assertEquals(pay.getString(R.string.qr_code_saved), ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> saved = Shadows.shadowOf(pay.getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(saved.size() - 1).getUri());
        assertEquals(0, order.status);
    }

    /** Two plans bought in the shop, one marked paid; the orders screen's tabs list the unpaid and the paid order. */
    @Test
    public void ordersScreenTabs() throws Exception {
        ShopActivity shop = openShopAs("job22@example.com");
        for (String plan : new String[] {"1 month", "12 months"}) {
            tapItem(shop.getWindow().getDecorView(), plan);
            AppDriver.showingDialog().onBackPressed();
        }
        server.markOrderPaid(server.lastOrder().invoiceId);
        AppDriver.click(shop.findViewById(R.id.tv_order_link));
        Activity orders = AppDriver.followStartedActivity(shop);
        AppDriver.settle(800);
        assertTrue(texts(orders).toString(), texts(orders).toString().contains("1 month") && !texts(orders).toString().contains("12 months"));
        AppDriver.click(orders.findViewById(R.id.btn_second_layout));
        assertTrue(texts(orders).toString(), texts(orders).toString().contains("12 months") && !texts(orders).toString().contains("1 month"));
    }

    ShopActivity openShopAs(String email) throws Exception {
        server.addUser(email, "pw12345");
        com.calvenia.vpn.ui.main.MainActivity main = AppDriver.startApp();
        AppDriver.login(AccountTest.openLogin(main), email, "pw12345");
        AppDriver.click(main.findViewById(R.id.layout_second_button));
        ShopActivity shop = (ShopActivity) AppDriver.followStartedActivity(main);
        AppDriver.settle(800);
        return shop;
    }
}
