/*
 * Dialog that shows a fixed list of payment methods passed in at construction. setupWindow sizes
 * the recycler from the list length, then attaches an adapter whose row clicks go to an
 * ActionDispatcher bound to this dialog. It adds dividers and fills in the list last. The callback
 * field is not assigned here.
 */
package app.payment.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.vpn.R;

import java.util.List;

import payment.PayMethodCallback;
import app.dialog.LightStatusBarDialog;
import app.dispatch.ActionDispatcher;
import app.util.ViewUtils;

public final class PayMethodDialog extends LightStatusBarDialog {

    /**
     * Must be non-null, since its size is read in setupWindow.
     */
    public final List payMethods;
    public RecyclerView recyclerView;
    public PayMethodAdapter payMethodAdapter;
    public PayMethodCallback callback;


    public PayMethodDialog(FragmentActivity activity, List payMethods) {
        super(activity);
        this.payMethods = payMethods;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.freemium_download_hint;
    }

    @Override
    public final int getNavBarViewId() {
        return R.id.vpn_pro_disabled;
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        setLightNavigationBars(true);

        recyclerView = (RecyclerView)findViewById(R.id.flag);
        // With one method the height is 140dp. With two to six methods, and also with zero, it
        // wraps content. With seven or more it is fixed at 400dp, so the list scrolls. For
        // example, 9 methods give 400dp.
        if (payMethods.size() == 1) {
            ViewUtils.setHeightDp(recyclerView, 140.0F);
        } else if (payMethods.size() <= 6) {
            ViewUtils.setHeight(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            ViewUtils.setHeightDp(recyclerView, 400.0F);
        }

        payMethodAdapter = new PayMethodAdapter(R.layout.item_payment_method, null);
        payMethodAdapter.listener = new ActionDispatcher(this, 14);
        recyclerView.setAdapter(payMethodAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(1));
        // The data is set after the adapter and layout manager are attached.
        payMethodAdapter.setData(payMethods);
    }
}
