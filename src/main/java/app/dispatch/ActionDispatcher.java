/*
 * Multipurpose callback whose behaviour is chosen by kind and which acts on target, an object
 * whose type depends on kind. As a consumer it reacts to a request result, for example by toasting
 * and closing a password screen, filling a message list or wallet, building an invite poster,
 * opening a banner link or refreshing a profile, or it shows an error toast (kind 6). As an item
 * listener it handles a pick in a theme, pay-method, rule-mode, route or node dialog. As a task
 * source it resolves one device identifier per IdentifierSource and queues emitters until the
 * first lookup finishes. It is also an OkHttp EventListener factory, a mapper that runs a
 * Callable, and a factory for SyncController.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.calvenia.vpn.R;
import com.calvenia.datacenter.http.modules.base.hall.beans.BannersV2Bean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PayTypesV2Bean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.SubmitOrderBean;
import com.calvenia.datacenter.http.modules.base.user.account.beans.BalanceBean;
import com.calvenia.datacenter.http.modules.base.user.invite.beans.InfoBean;
import com.calvenia.datacenter.http.modules.base.user.message.beans.ListBean;
import com.calvenia.datacenter.http.modules.base.user.passport.h5.beans.CredentialsBean;
import com.calvenia.vpn.manager.init.InitConsumer;
import com.calvenia.vpn.ui.ChangePasswordActivity;
import com.calvenia.vpn.ui.MessageActivity;
import com.calvenia.vpn.ui.MoreActivity;
import com.calvenia.vpn.ui.SetPasswordActivity;
import com.calvenia.vpn.ui.SettingActivity;
import com.calvenia.vpn.ui.WalletActivity;
import com.calvenia.vpn.ui.invite.InviteActivity;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import okhttp3.EventListener;

import tunnel.TunnelManager;

public final class ActionDispatcher implements reactive.ValueConsumer, components.InstanceFactory, flow.TaskSource, common.ItemSelectListener, EventListener.Factory, reactive.ValueMapper {
   /**
    * Selects the branch in accept, onItemSelected and resolveDeviceIdentifier; kinds that a switch
    * does not list fall to its default.
    */
   public final int kind;
   /**
    * The object acted on; each branch casts it to the type its kind expects, so a mismatched pair
    * fails with ClassCastException.
    */
   public final Object target;

   public ActionDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Returns target for every call, so all calls share one EventListener instance; target must be
    * an EventListener.
    */
   @Override
   public EventListener create(okhttp3.Call call) {
      return (EventListener)this.target;
   }

   @Override
   public void accept(Object value) {
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            // Kind 0: the password-change result is not read, and success alone triggers the toast
            // and closes the screen.
            com.calvenia.datacenter.http.modules.base.user.beans.UpdatePasswordBean result = (com.calvenia.datacenter.http.modules.base.user.beans.UpdatePasswordBean)value;
            Activity activity = (ChangePasswordActivity)target;
            // getClass() here only forces a NullPointerException if the value is null; the same
            // pattern recurs below.
            activity.getClass();
            locator.ServiceLocator.get(report.ToastReporter.class).getClass();
            report.ToastReporter.showMessage(R.string.password_changed);
            activity.finish();
            return;
         }
         case 1: {
            ListBean list = (ListBean)value;
            MessageActivity activity = (MessageActivity)target;
            // Kind 1 replaces the whole list on every load. onFirstLoad runs once per activity
            // because firstLoadDone is set before it runs.
            activity.messageAdapter.setList(list.getMessages());
            if (!activity.firstLoadDone) {
               activity.firstLoadDone = true;
               activity.messageAdapter.onFirstLoad();
            }

            return;
         }
         case 2: {
            String message = (String)value;
            MoreActivity activity = (MoreActivity)target;
            activity.getClass();
            // Kind 2: value is the logout message, which is handed to the dialog's handler; with
            // one button and no cancel by back or outside tap, the user can only confirm.
            app.dialog.ConfirmDialog builder = new app.dialog.ConfirmDialog(activity);
            builder.setTitleText(activity.getString(R.string.more_logout_dialog_title));
            builder.setMessageText(activity.getString(R.string.more_logout_dialog_message));
            builder.useSingleButton();
            builder.setCancelable(false);
            builder.listener = new app.creator.LogoutDialogHandler(message);
            builder.show();
            return;
         }
         case 3: {
            api.ApiResult result = (api.ApiResult)value;
            Activity activity = (SetPasswordActivity)target;
            activity.getClass();
            locator.ServiceLocator.get(report.ToastReporter.class).getClass();
            report.ToastReporter.showMessage(R.string.password_set);
            activity.finish();
            return;
         }
         case 4: {
            BalanceBean balance = (BalanceBean)value;
            WalletActivity activity = (WalletActivity)target;
            // Kind 4: the frozen-balance and withdrawn views appear only once a balance has
            // arrived, and the balance is shown with two decimals.
            activity.frozenBalanceView.setVisibility(View.VISIBLE);
            activity.withdrawnView.setVisibility(View.VISIBLE);
            activity.balanceView.setText(utils.StringUtils.format("%.2f", Double.valueOf(balance.getBalance())));
            return;
         }
         case 6: {
            // Kind 6 is the shared error handler used by other chains; target is the
            // ToastReporter, but the error is shown through the static showError.
            Throwable error = (Throwable)value;
            ((report.ToastReporter)target).getClass();
            report.ToastReporter.showError(error);
            return;
         }
         case 12: {
            // Kinds 12 and 13 differ only in the toast text, first or second submission success;
            // both close the submit dialog.
            api.ApiResult result = (api.ApiResult)value;
            app.base.BaseDialog dialog = (sheets.SubmitDialog)target;
            dialog.getClass();
            locator.ServiceLocator.get(report.ToastReporter.class).getClass();
            report.ToastReporter.showMessage(R.string.submit_success_first);
            dialog.dismiss();
            return;
         }
         case 13: {
            api.ApiResult result = (api.ApiResult)value;
            app.base.BaseDialog dialog = (sheets.SubmitDialog)target;
            dialog.getClass();
            locator.ServiceLocator.get(report.ToastReporter.class).getClass();
            report.ToastReporter.showMessage(R.string.submit_success_second);
            dialog.dismiss();
            return;
         }
         case 18: {
            // Kind 18: pair.first is the invite info and pair.second an ApiResult. When its data
            // is an InviteInfo with status true the custom header view is built; otherwise the
            // default poster layout is filled in.
            Pair pair = (Pair)value;
            InviteActivity activity = (InviteActivity)target;
            activity.getClass();
            InfoBean info = (InfoBean)pair.first;
            Object data = ((api.ApiResult)pair.second).data;
            app.model.InviteInfo inviteListener = (app.model.InviteInfo)(data == null ? null : data);
            if (inviteListener != null && inviteListener.status) {
               new com.calvenia.vpn.ui.invite.InviteHeaderView(activity, info, inviteListener);
            } else {
               poster.InvitePoster invitePoster = new poster.DefaultInvitePoster(activity, info);
               invitePoster.contentView.setVisibility(View.VISIBLE);
               invitePoster.emptyView.setVisibility(View.GONE);
               // inflate with a parent attaches the layout and returns that parent, so view is the
               // container and the lookups below search it.
               View view = LayoutInflater.from(activity).inflate(R.layout.view_invite_poster_default, invitePoster.container);
               ImageView ivLogo = view.findViewById(R.id.iv_invite_logo);
               ImageView ivQrcode = view.findViewById(R.id.iv_invite_qrcode);
               TextView tvCode = view.findViewById(R.id.tv_invite_code);
               TextView tvInviteNum = view.findViewById(R.id.tv_invite_num);
               View ivCopy = view.findViewById(R.id.iv_invite_copy);
               View btnCopyInviteCode = view.findViewById(R.id.btn_copy_invite_code);
               View btnShareInviteCode = view.findViewById(R.id.btnShareInviteCode);
               utils.StringUtils.loadAppIcon(ivLogo);
               // The QR bitmap is built from the share link only once and kept on the poster, so
               // later results reuse it.
               if (invitePoster.qrBitmap == null) {
                  invitePoster.qrBitmap = com.bumptech.glide.d.j(invitePoster.getShareLink());
               }

               ivQrcode.setImageBitmap(invitePoster.qrBitmap);
               tvCode.setText(info.getInvite_code());
               tvInviteNum.setText(String.valueOf(info.getInvite_num()));
               // All four copy and share views report to the poster as their click listener.
               tvCode.setOnClickListener(invitePoster);
               ivCopy.setOnClickListener(invitePoster);
               btnCopyInviteCode.setOnClickListener(invitePoster);
               btnShareInviteCode.setOnClickListener(invitePoster);
            }

            return;
         }
         case 21: {
            api.ApiResult result = (api.ApiResult)value;
            ((verify.PhoneVerifyView)target).countdown.start();
            return;
         }
         case 22: {
            api.ApiResult result = (api.ApiResult)value;
            ((verify.EmailVerifyView)target).countdown.start();
            return;
         }
         case 23: {
            CredentialsBean credentialsBean = (CredentialsBean)value;
            // Kind 23 adds the fetched token as a token query parameter to the banner's jump path,
            // so a path /p?a=1 with token T opens as /p?a=1&token=T.
            Uri link = Uri.parse(((BannersV2Bean.BannerBean.BrowserBean)target).getJump_path()).buildUpon()
                  .appendQueryParameter("token", credentialsBean.getToken()).build();
            navigation.Navigator.getInstance().open(link);
            return;
         }
         case 24: {
            api.ApiResult result = (api.ApiResult)value;
            ((app.home.MineFragment)((app.download.db.DelegatingHolder)target).delegate).scrollView.scrollTo(0, 0);
            return;
         }
         default: {
            // Every other kind: target is a ProfileAction, and its fragment reloads the user info.
            api.ApiResult result = (api.ApiResult)value;
            profile.ProfileAction action = (profile.ProfileAction)target;
            action.getClass();
            action.fragment.refreshInfo();
            return;
         }
      }
   }

   @Override
   public Object apply(Object value) {
      // The Boolean value is not used; target is run as a Callable that returns the next Task.
      try {
         Boolean ignored = (Boolean)value;
         return (flow.Task)((Callable)this.target).call();
      } catch (Throwable thrown) {
         // Any failure, checked ones included, leaves unchanged through rethrow.
         throw rethrow(thrown);
      }
   }

   @Override
   public void onItemSelected(int position) {
      Object target = this.target;
      switch (this.kind) {
         case 11: {
            // Kind 11: theme-mode pick. Nothing happens, not even a dismiss, when the dialog has
            // no callback; kinds 14, 15 and 16 follow the same rule.
            sheets.ThemeModeDialog dialog = (sheets.ThemeModeDialog)target;
            ThemeModeCallback callback = dialog.callback;
            if (callback != null) {
               theme.ThemeMode themeMode = ((sheets.ThemeModeItem)dialog.modeAdapter.data.get(position)).mode;
               SettingActivity settingActivity = callback.activity;
               settingActivity.getClass();
               // The dialog closes and the new mode is shown before the mode is saved or the
               // tunnel restarted.
               dialog.dismiss();
               settingActivity.showThemeMode(themeMode);
               // The holder is created on first use; its delegate is the ThemeSettings read below.
               if (app.download.db.DelegatingHolder.sFallback == null) {
                  app.download.db.DelegatingHolder.sFallback = new app.download.db.DelegatingHolder(19);
               }

               settings.ThemeSettings themeSettings = (settings.ThemeSettings)app.download.db.DelegatingHolder.sFallback.delegate;
               flow.Task task;
               // Picking the current mode writes nothing and simply completes with TRUE.
               if (themeSettings.getThemeMode() == themeMode) {
                  task = flow.Task.of(Boolean.TRUE);
               } else {
                  reflect.PropertyRef property = settings.ThemeSettings.properties[1];
                  shared.Container modeDelegate = themeSettings.themeModeDelegate;
                  modeDelegate.getClass();
                  // The enum name of the mode is stored under the delegate's key; apply() writes
                  // it asynchronously.
                  app.util.MultiHolder preferencesHolder = (app.util.MultiHolder)((store.PreferenceStore)modeDelegate.source).preferences;
                  String modeName = themeMode.name();
                  SharedPreferences.Editor editor = ((SharedPreferences)preferencesHolder.payload).edit();
                  editor.putString((String)modeDelegate.key, modeName);
                  editor.apply();
                  // With the tunnel down the new mode needs no restart. With it up, the tunnel
                  // restarts and its result is observed on the main thread and mapped by
                  // ResultMapper kind 6.
                  if (!TunnelManager.getInstance().connected) {
                     task = flow.Task.of(Boolean.TRUE);
                  } else {
                     operators.ScheduledTask restarted = TunnelManager.getInstance().restart().observeOn(scheduling.MainThread.scheduler());
                     mapping.ResultMapper mapper = new mapping.ResultMapper(6);
                     task = new operators.ChainedTask(restarted, mapper, 0);
                  }
               }

               // The outcome is mapped by InstanceCreator 17, a failure is replaced through
               // ChainEndAction, and the result is observed on the main thread.
               operators.ScheduledTask scheduled = task.observeOn(scheduling.MainThread.scheduler());
               app.auth.InstanceCreator dispatcher = new app.auth.InstanceCreator(17);
               operators.MapTask mapped = new operators.MapTask(scheduled, dispatcher, 1);
               common.ChainEndAction fallback = new common.ChainEndAction(0);
               flow.Task guarded = new operators.ErrorReturnTask(0, mapped, fallback).observeOn(scheduling.MainThread.scheduler());
               Lifecycle.Event destroyEvent = Lifecycle.Event.ON_DESTROY;
               // The subscription is bound to the activity's lifecycle and ends at ON_DESTROY.
               app.util.MultiHolder scopeHolder = app.util.ViewUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(settingActivity.getLifecycle(), destroyEvent));
               sync.SyncCenter onSuccess = defaults.NoOps.EMPTY_CALLBACK;
               report.ToastReporter reporter = locator.ServiceLocator.get(report.ToastReporter.class);
               Objects.requireNonNull(reporter);
               // Success needs no action; an error reaches a kind-6 dispatcher, which shows an
               // error toast.
               ActionDispatcher onError = new ActionDispatcher(reporter, 6);
               app.scope.CompletionTask scope = (app.scope.CompletionTask)(app.common.CompletionSource)scopeHolder.payload;
               app.rx.CallbackObserver observer = new app.rx.CallbackObserver(onSuccess, onError);

               try {
                  guarded.subscribe(new app.observer.ScopedObserver(scope, observer));
               } catch (NullPointerException e) {
                  throw e;
               } catch (Throwable e) {
                  throw common.StringFormatter.wrapFailure(e, "subscribeActual failed", e);
               }
            }

            return;
         }
         case 14: {
            app.payment.ui.PayMethodDialog dialog = (app.payment.ui.PayMethodDialog)target;
            payment.PayMethodCallback listener = dialog.callback;
            if (listener != null) {
               billing.PayHandler payHandler = (billing.PayHandler)listener.payHandler;
               payHandler.getClass();
               dialog.dismiss();
               // Kind 14: position indexes the pay methods of listener.payTypes, and the chosen
               // method goes to pay with the activity and the order's invoice id.
               PayTypesV2Bean.PayMethodBean bean = (PayTypesV2Bean.PayMethodBean)((PayTypesV2Bean)listener.payTypes)
                     .getPay_methods().get(position);
               long invoiceId = ((SubmitOrderBean)listener.order).getInvoice_id();
               payHandler.pay((Activity)listener.activity, bean, invoiceId);
            }

            return;
         }
         case 15: {
            app.payment.ui.RuleModeDialog dialog = (app.payment.ui.RuleModeDialog)target;
            app.home.HallActionListener callback = dialog.callback;
            if (callback != null) {
               // Kind 15: the chosen rule mode goes to an InitConsumer of kind 3, which SyncCenter
               // runs within the fragment's lifecycle until ON_DESTROY.
               String ruleMode = ((app.payment.ui.ModeOption)dialog.modeAdapter.data.get(position)).mode;
               androidx.fragment.app.Fragment fragment = callback.fragment;
               fragment.getClass();
               dialog.dismiss();
               sync.SyncCenter center = sync.SyncCenter.getInstance();
               InitConsumer initConsumer = new InitConsumer(ruleMode, 3);
               center.getClass();
               Lifecycle.Event destroyEvent = Lifecycle.Event.ON_DESTROY;
               sync.SyncCenter.runScoped(AndroidLifecycleScopeProvider.from(fragment.getLifecycle(), destroyEvent), initConsumer);
            }

            return;
         }
         case 16: {
            app.payment.ui.RouteListDialog dialog = (app.payment.ui.RouteListDialog)target;
            app.home.HallActionListener callback = dialog.callback;
            if (callback != null) {
               // Kind 16: a confirmation appears only when the chosen route differs from the
               // current one; choosing the current route just closes the dialog.
               int route = ((app.payment.ui.RouteOption)dialog.routeAdapter.data.get(position)).routeId;
               androidx.fragment.app.Fragment fragment = callback.fragment;
               fragment.getClass();
               dialog.dismiss();
               app.auth.RouteController.getInstance().getClass();
               if (app.auth.RouteController.getRoute() != route) {
                  app.dialog.ConfirmDialog builder = new app.dialog.ConfirmDialog(fragment.requireActivity());
                  common.TextStyler spanBuilder = new common.TextStyler();
                  // The title is built from five pieces: a prefix, the route name, a mode name
                  // with bold set, a suffix, and a smaller note after a blank line; the color,
                  // size and underline fields are set after each append.
                  spanBuilder.append(fragment.getString(R.string.route_switch_dialog_prefix));
                  spanBuilder.color = ContextCompat.getColor(fragment.requireContext(), R.color.text_normal);
                  spanBuilder.textSize = flow.Dimensions.toPixels(14.0F);
                  spanBuilder.underline = false;
                  // Route 0 selects the AI strings, and any other route id selects the application
                  // strings.
                  spanBuilder.append(fragment.getString(route == 0 ? R.string.home_route_ai : R.string.home_route_application));
                  spanBuilder.color = ContextCompat.getColor(fragment.requireContext(), R.color.text_highlight);
                  spanBuilder.textSize = flow.Dimensions.toPixels(14.0F);
                  spanBuilder.underline = false;
                  spanBuilder.bold = true;
                  spanBuilder.append(fragment.getString(route == 0 ? R.string.route_ai_mode_bold : R.string.route_application_mode_bold));
                  spanBuilder.color = ContextCompat.getColor(fragment.requireContext(), R.color.text_highlight);
                  spanBuilder.textSize = flow.Dimensions.toPixels(14.0F);
                  spanBuilder.underline = false;
                  spanBuilder.append(fragment.getString(R.string.route_switch_dialog_suffix));
                  spanBuilder.color = ContextCompat.getColor(fragment.requireContext(), R.color.text_normal);
                  spanBuilder.textSize = flow.Dimensions.toPixels(14.0F);
                  spanBuilder.underline = false;
                  spanBuilder.append("\n\n");
                  spanBuilder.append(fragment.getString(R.string.route_switch_dialog_note));
                  spanBuilder.color = ContextCompat.getColor(fragment.requireContext(), R.color.text_normal);
                  spanBuilder.textSize = flow.Dimensions.toPixels(12.0F);
                  spanBuilder.underline = false;
                  builder.setTitleText(spanBuilder.build());
                  builder.useDoubleButtons();
                  // The chosen route id is passed to RouteSwitchListener, which receives the
                  // dialog's button taps.
                  builder.listener = new confirm.RouteSwitchListener(route);
                  builder.show();
               }
            }

            return;
         }
         default: {
            // Default kind: node pick. Unlike the other dialogs, this one closes even when it has
            // no callback.
            app.payment.ui.NodeListDialog dialog = (app.payment.ui.NodeListDialog)target;
            dialog.dismiss();
            servers.ItemClickHandler callback = dialog.callback;
            if (callback != null) {
               app.node.NodeData node = ((app.payment.ui.NodeItem)dialog.nodeAdapter.data.get(position)).node;
               servers.ServerListViewModel viewModel = (servers.ServerListViewModel)callback.activity.viewModel;
               androidx.lifecycle.MutableLiveData selectedNode = viewModel.selectedServer;
               // Choosing the node already selected, compared by id, neither sets it again nor
               // reloads; reload(false) runs only on a real change.
               if (selectedNode.getValue() == null || !((app.node.NodeData)selectedNode.getValue()).id.equals(node.id)) {
                  selectedNode.setValue(node);
                  viewModel.reload(false);
               }
            }

            return;
         }
      }
   }

   @Override
   public void onItemChildClick(recycler.ItemAdapter adapter, View view, int position) {
      // Forwards a tap on a view inside a row to the shared dispatcher, with this as the listener.
      common.StringFormatter.dispatchItemClick(this, adapter, view, position);
   }

   @Override
   public void resolveDeviceIdentifier(operators.TaskEmitter emitter) {
      // The three kinds share one pattern. Once the source is resolved, the cached value answers
      // at once and an empty value answers with an error. Before that, the emitter is queued in
      // pending, and only the first caller reads the identifier and then answers and removes each
      // queued request.
      switch (this.kind) {
         // Kind 8 reads the Android ID from secure settings.
         case 8: {
            device.IdentifierSource source = (device.IdentifierSource)this.target;
            if (source.resolved) {
               if (TextUtils.isEmpty((String)source.value)) {
                  emitter.onError(new Throwable(env.AppContext.get().getString(R.string.device_id_unavailable)));
               } else {
                  emitter.onSuccess((String)source.value);
               }
            } else {
               device.AndroidIdRequest request = new device.AndroidIdRequest(source, emitter);
               ArrayList pending = (ArrayList)source.pending;
               pending.add(request);
               if (!source.started) {
                  source.started = true;
                  String androidId = Settings.Secure.getString(env.AppContext.get().getContentResolver(), "android_id");
                  // this value is shared by many devices and is not treated as an id
                  boolean invalid = "9774d56d682e549c".equals(androidId);
                  // The shared value and a null both leave id empty, which fails each waiting
                  // request.
                  String id = "";
                  if (!invalid) {
                     id = androidId == null ? "" : androidId;
                  }

                  if (TextUtils.isEmpty(id)) {
                     // resolved is set even with no value, so later calls fail at once without
                     // reading again.
                     source.resolved = true;
                     // The loop runs over a copy so each request can be removed from pending while
                     // iterating.
                     for (device.AndroidIdRequest waiting : new ArrayList<device.AndroidIdRequest>(pending)) {
                        ((ArrayList)waiting.source.pending).remove(waiting);
                        Throwable error = new Throwable(env.AppContext.get().getString(R.string.device_id_unavailable));
                        ((operators.TaskEmitter)waiting.emitter).onError(error);
                     }
                  } else {
                     source.resolved = true;
                     source.value = id;
                     for (device.AndroidIdRequest waiting : new ArrayList<device.AndroidIdRequest>(pending)) {
                        ((ArrayList)waiting.source.pending).remove(waiting);
                        ((operators.TaskEmitter)waiting.emitter).onSuccess(id);
                     }
                  }
               }
            }

            return;
         }
         // Kind 9 uses a GUID kept in MMKV under common_guid. The first run makes a random UUID,
         // logs it and stores it, so later launches reuse the same id.
         case 9: {
            device.IdentifierSource source = (device.IdentifierSource)this.target;
            if (source.resolved) {
               if (TextUtils.isEmpty((String)source.value)) {
                  emitter.onError(new Throwable(env.AppContext.get().getString(R.string.device_id_unavailable)));
               } else {
                  emitter.onSuccess((String)source.value);
               }
            } else {
               device.GuidRequest request = new device.GuidRequest(source, emitter);
               ArrayList pending = (ArrayList)source.pending;
               pending.add(request);
               if (!source.started) {
                  source.started = true;
                  String guid = MMKV.mmkvWithID("common").decodeString("common_guid");
                  if (TextUtils.isEmpty(guid)) {
                     guid = UUID.randomUUID().toString();
                     logging.LogProvider logProvider = locator.ServiceLocator.get(logging.LogProvider.class);
                     String message = common.StringFormatter.concat("Generate uuid by random: ", guid);
                     ((logging.Logger)logProvider).info("com.calvenia.common.utils.GUIDHelper", message);
                     MMKV.mmkvWithID("common").encode("common_guid", guid);
                  }

                  if (TextUtils.isEmpty(guid)) {
                     source.resolved = true;
                     for (device.GuidRequest waiting : new ArrayList<device.GuidRequest>(pending)) {
                        ((ArrayList)waiting.source.pending).remove(waiting);
                        Throwable error = new Throwable(env.AppContext.get().getString(R.string.device_id_unavailable));
                        ((operators.TaskEmitter)waiting.emitter).onError(error);
                     }
                  } else {
                     source.resolved = true;
                     source.value = guid;
                     for (device.GuidRequest waiting : new ArrayList<device.GuidRequest>(pending)) {
                        ((ArrayList)waiting.source.pending).remove(waiting);
                        ((operators.TaskEmitter)waiting.emitter).onSuccess(guid);
                     }
                  }
               }
            }

            return;
         }
         // Other kinds read the MAC address.
         default: {
            device.IdentifierSource source = (device.IdentifierSource)this.target;
            if (source.resolved) {
               if (TextUtils.isEmpty((String)source.value)) {
                  emitter.onError(new Throwable(env.AppContext.get().getString(R.string.device_id_unavailable)));
               } else {
                  emitter.onSuccess((String)source.value);
               }
            } else {
               device.MacRequest request = new device.MacRequest(source, emitter);
               ArrayList pending = (ArrayList)source.pending;
               pending.add(request);
               if (!source.started) {
                  source.started = true;
                  String mac = env.AppContext.getMacAddress();
                  if (TextUtils.isEmpty(mac)) {
                     WifiManager wifiManager = (WifiManager)env.AppContext.get().getSystemService("wifi");
                     if (wifiManager == null ? true : !wifiManager.isWifiEnabled()) {
                        // switch Wi-Fi on and off again, then read the address once more
                        WifiManager enablingManager = (WifiManager)env.AppContext.get().getSystemService("wifi");
                        // Wi-Fi is turned on only if it is off and turned off only if it is on;
                        // the address is then read again, and a result that is still empty fails
                        // each waiting request.
                        if (enablingManager != null && true != enablingManager.isWifiEnabled()) {
                           enablingManager.setWifiEnabled(true);
                        }

                        WifiManager disablingManager = (WifiManager)env.AppContext.get().getSystemService("wifi");
                        if (disablingManager != null && disablingManager.isWifiEnabled()) {
                           disablingManager.setWifiEnabled(false);
                        }

                        mac = env.AppContext.getMacAddress();
                     }
                  }

                  if (TextUtils.isEmpty(mac)) {
                     source.resolved = true;
                     for (device.MacRequest waiting : new ArrayList<device.MacRequest>(pending)) {
                        ((ArrayList)waiting.source.pending).remove(waiting);
                        Throwable error = new Throwable(env.AppContext.get().getString(R.string.device_id_unavailable));
                        ((operators.TaskEmitter)waiting.emitter).onError(error);
                     }
                  } else {
                     // The value is cached before the waiters are answered, so a call made from
                     // inside a callback gets the cached value at once.
                     source.resolved = true;
                     source.value = mac;
                     for (device.MacRequest waiting : new ArrayList<device.MacRequest>(pending)) {
                        ((ArrayList)waiting.source.pending).remove(waiting);
                        ((operators.TaskEmitter)waiting.emitter).onSuccess(mac);
                     }
                  }
               }
            }

            return;
         }
      }
   }

   @Override
   public Object create(shared.Container container) {
      // Builds the SyncController from the container's Context, the app instance's persistence
      // key, every registered SyncCenter, a provider of AgentPublisher, and the Executor qualified
      // by target, which must be a Qualifier.
      return new sync.SyncController((Context)container.get(Context.class), ((appcore.AppInstance)container.get(appcore.AppInstance.class)).getPersistenceKey(), container.setOf(sync.SyncCenter.class),
            container.getProvider(support.AgentPublisher.class), (Executor)container.getQualified((components.Qualifier)this.target));
   }

   // throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the same exception object, with its stack trace,
      // reaches the caller unwrapped; the declared return is never reached.
      throw (T)thrown;
   }
}
