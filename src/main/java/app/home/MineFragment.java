/*
 * Builds the "mine" page from fragment_mine and keeps its account line current. onViewCreated
 * makes this fragment the click listener of every row and registers it on UserInfoMapper's event
 * bus; onDestroyView unregisters it, so info-change events reach only a live view. onResume
 * redraws the account and asks the exchange-info endpoint, handing the answer to
 * MineScrollConsumer. Taps on rows that need an account go through LoginHelper.login with a scope
 * ending at ON_DESTROY, while settings and about open directly.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.trans.shop.card.beans.ExchangeInfoBean;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.AboutActivity;
import com.calvenia.vpn.ui.MessageActivity;
import com.calvenia.vpn.ui.RegisterActivity;
import com.calvenia.vpn.ui.SettingActivity;
import com.calvenia.vpn.ui.TrafficActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.auth.UserInfoMapper;
import app.download.db.DelegatingHolder;

import base.BaseFragment;
import dialogs.TipDialog;
import events.SelfInfoChangedEvent;
import login.LoginHelper;
import navigation.Navigator;
import network.ApiRequest;
import store.SessionStore;

/**
 * The "mine" page (page 2): the account, bind inviter, how inviting works, quick login on another
 * device, the exchange-record row while card exchange is open, and the rows to binding an e-mail or
 * phone, messages, traffic records, settings and about.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    public ScrollView scrollView;
    public View recordLayout;
    public TextView accountText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseViews();
        scrollView = view.findViewById(R.id.scroll_view);
        recordLayout = view.findViewById(R.id.record_layout);
        accountText = view.findViewById(R.id.tv_mine_account);
        view.findViewById(R.id.row_bind_inviter).setOnClickListener(this);
        view.findViewById(R.id.row_invite_tip).setOnClickListener(this);
        view.findViewById(R.id.row_quick_login).setOnClickListener(this);
        // The five plain navigation rows share this listener and are told apart by id in onClick.
        for (int row : new int[] {R.id.row_bind_account, R.id.row_messages, R.id.row_traffic, R.id.row_setting, R.id.row_about}) {
            view.findViewById(row).setOnClickListener(this);
        }
        // Every view creation replaces the static boundListener with a holder of this fragment.
        TipDialog.boundListener = new DelegatingHolder(this, 0);
        // Paired with the unregister in onDestroyView; without it, events could call showAccount
        // on a destroyed view.
        UserInfoMapper.getInstance().getEventBus().register(this);
    }

    @Override
    public void onDestroyView() {
        UserInfoMapper.getInstance().getEventBus().unregister(this);
        super.onDestroyView();
    }

    /** The account line follows the user's info (a bind, a refresh, a log out). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfInfoChanged(SelfInfoChangedEvent event) {
        showAccount();
    }

    private void showAccount() {
        com.calvenia.datacenter.http.modules.base.user.beans.InfoBean user = (com.calvenia.datacenter.http.modules.base.user.beans.InfoBean) SessionStore.getInstance().userInfo;
        // Fallback order: with no user info the stored account string is shown, else the e-mail,
        // else the phone. A user whose e-mail is null but whose phone is set shows the phone,
        // while an empty, non-null e-mail is still shown as empty.
        accountText.setText(user == null ? SessionStore.getInstance().account : user.getEmail() != null ? user.getEmail() : user.getPhone());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume as well, not only when an info-change event arrives.
        showAccount();
        // The answer is handled on the main thread and dropped once the lifecycle reaches
        // ON_DESTROY; errors are swallowed, so a failed request leaves the page as it was.
        new ApiRequest("/api/trans/shop/card/exchangeInfo").asType(ExchangeInfoBean.class).single
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
            .subscribe(info -> new MineScrollConsumer(this, 1).accept(info), error -> { });
    }

    @Override
    public void onClick(View v) {
        // A fresh scope per tap; a login flow still running at ON_DESTROY is disposed.
        AndroidLifecycleScopeProvider scope = AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY);
        int id = v.getId();
        if (id == R.id.row_bind_inviter) {
            LoginHelper.getInstance().login(scope, new MineActionConsumer(this, 0));
        } else if (id == R.id.row_invite_tip) {
            // The invite tip needs no login: the consumer is called directly with TRUE, as if a
            // login had succeeded.
            new MineActionConsumer(this, 1).accept(Boolean.TRUE);
        } else if (id == R.id.row_quick_login) {
            LoginHelper.getInstance().login(scope, new MineActionConsumer(this, 2));
        } else if (id == R.id.row_bind_account) {
            // The bind-account row opens the register screen with the bind flag set to true.
            LoginHelper.getInstance().login(scope, ok -> Navigator.getInstance().start(requireActivity(),
                    new Intent(requireContext(), RegisterActivity.class).putExtra(RegisterActivity.bindExtraKey, true), null));
        } else if (id == R.id.row_messages || id == R.id.row_traffic) {
            Class<?> screen = id == R.id.row_messages ? MessageActivity.class : TrafficActivity.class;
            LoginHelper.getInstance().login(scope, ok -> open(screen));
        } else {
            // Any id not matched above lands here, and every id other than row_setting opens
            // AboutActivity.
            open(id == R.id.row_setting ? SettingActivity.class : AboutActivity.class);
        }
    }

    private void open(Class<?> screen) {
        Navigator.getInstance().start(requireActivity(), new Intent(requireContext(), screen), null);
    }
}
