/*
 * Lets the user pick packages from a searchable list and returns the chosen package names as the
 * activity result. The list is loaded by a callable on the io scheduler and delivered on the main
 * thread. The subscription is tied to ON_DESTROY through AutoDispose, and a toast reporter handles
 * errors. allPackages is the state shared by the methods: it starts as an immutable empty list,
 * and both filterPackages and finishWithSelection cast its entries to PackageItem. The presenter
 * is created in onReadArguments only when the base class accepts the arguments.
 */
package com.calvenia.vpn.ui;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.SingleSubscribeProxy;
import io.reactivex.schedulers.Schedulers;
import dispatch.ItemListener;
import app.dispatch.PackageAdapter;

import app.dispatch.NavListener;
import app.dispatch.PackageItem;
import app.dispatch.ActionDispatcher;
import app.dispatch.SearchWatcher;

import app.plan.ui.ItemSpacingDecoration;

import base.BaseActivity;
import presenter.PackagePresenter;

import callbacks.BackKeyCallback;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.common.CommonNavView;
import com.calvenia.vpn.ui.login.LoginActivity;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import common.StringFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import locator.ServiceLocator;

import report.ToastReporter;

import util.StringUtils;

/**
 * 分应用代理包名选择Activity
 */
public class AccessControlPackageActivity extends BaseActivity {

	/**
	 * The key is built from LoginActivity's class name, giving
	 * "com.calvenia.vpn.ui.login.LoginActivity.packages". Readers of the result must use this constant
	 * rather than a key built from this class.
	 */
	public static final String EXTRA_PACKAGES = LoginActivity.class.getName().concat(".packages");

	public CommonNavView navView;

	public EditText searchInput;

	public RecyclerView packageList;

	public PackageAdapter packageAdapter;

	public PackagePresenter presenter;

	// 全部应用数据
	public List allPackages = Collections.emptyList();

	@Override
	public final int getLayoutId() {
		return R.layout.access_control_packages;
	}

	@Override
	public final boolean onReadArguments(Bundle savedInstanceState) {
		// If the base class rejects the arguments, no presenter is created and false is passed on
		// to the caller.
		if (!super.onReadArguments(savedInstanceState)) {
			return false;
		}

		this.presenter = new PackagePresenter(this);

		return true;
	}

	@Override
	public final void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		this.navView = findViewById(R.id.top_bar);
		this.searchInput = findViewById(R.id.search_input);
		this.packageList = findViewById(R.id.recycler_view);

		this.navView.setListener(new NavListener(this));
		this.getOnBackPressedDispatcher().addCallback(new BackKeyCallback(this, 2));

		// 搜索变化监听
		this.searchInput.addTextChangedListener(new SearchWatcher(this, 0));

		// 包名列表
		this.packageAdapter = new PackageAdapter(
				R.layout.package_item, // 布局
				1,
				null // 初始数据
		);

		// 列表项点击监听
		this.packageAdapter.setItemListener(new ItemListener(2));

		// 操作监听
		this.packageAdapter.actionListener = new NavListener(this);

		// 包名列表
		this.packageList.setAdapter(this.packageAdapter);
		this.packageList.setItemAnimator(null);
		this.packageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		this.packageList.addItemDecoration(new ItemSpacingDecoration(this, 2));

		// 加载包名列表，界面销毁时自动取消
		NavListener loader = new NavListener(this);
		// The loader runs on an io thread, and its result is switched to the main thread, where
		// views and the adapter may be touched.
		Single single = Single.fromCallable(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
		// The subscription is disposed at ON_DESTROY, so a result that arrives late cannot reach a
		// destroyed activity.
		AutoDisposeConverter converter = StringUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
		NavListener onLoaded = new NavListener(this);
		ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
		// This fails fast, before anything is subscribed, if no ToastReporter is registered in the
		// ServiceLocator.
		Objects.requireNonNull(toastReporter);
		ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
		SingleSubscribeProxy scope = (SingleSubscribeProxy) single.as(converter);
		ConsumerSingleObserver observer = new ConsumerSingleObserver(onLoaded, onError);
		// A NullPointerException thrown by subscribe is rethrown as is. Any other throwable is
		// wrapped by StringFormatter.wrapFailure with the "subscribeActual failed" message.
		try {
			scope.subscribe(observer);
			return;
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable e) {
			throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
		}
	}

	/**
	 * This walks allPackages, not the filtered view, so a selected item hidden by the current
	 * search is still returned. Names keep list order. With nothing selected, an empty list is
	 * still put under EXTRA_PACKAGES and RESULT_OK is set.
	 */
	public final void finishWithSelection() {
		ArrayList<String> selected = new ArrayList<>();
		for (PackageItem item : (List<PackageItem>) allPackages) {
			if (item.selected) {
				selected.add(item.packageName);
			}
		}

		Intent data = new Intent();
		data.putStringArrayListExtra(EXTRA_PACKAGES, selected);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * An empty filter returns allPackages itself, not a copy. Otherwise the result is a new list
	 * of the items whose appName contains the filter, ignoring case. For example, the filter "MAP"
	 * matches the appName "Street Maps".
	 */
	public final List filterPackages(String filter) {
		if (filter.isEmpty()) {
			return allPackages;
		}

		List filtered = new ArrayList();
		for (PackageItem pkg : (List<PackageItem>) allPackages) {
			if (pkg.appName.toLowerCase().contains(filter.toLowerCase())) {
				filtered.add(pkg);
			}
		}
		return filtered;
	}

	@Override
	public final int getInsetViewId() {
		return R.id.status_bar_space;
	}

	@Override
	public final int getToolbarId() {
		return R.id.title_bar;
	}
}
