/*
 * Shows one shop tab's plan cards in a vertical list and loads them as soon as the view exists.
 * onViewCreated builds the adapter, a purchase handler that takes taps by row position, and the
 * list, then passes that same handler to loadPlans. loadPlans zips the plans request with the
 * buy-VIP activity request and runs the pair through one CallbackHandler. It turns the outcome
 * into PlanItem cards and delivers a PlansResult to the handler on the main thread, or reports the
 * error with ToastReporter. AutoDispose binds the subscription to the view lifecycle, so a result
 * that arrives after the view is destroyed is dropped.
 */
package app.plan.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

/**
 * One shop tab: the plan cards; a tap starts the purchase.
 */
public class PlanFragment extends BaseFragment {
    public static final String TAG = "PlanFragment";
    public PlanCardAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return com.calvenia.vpn.R.layout.fragment_plan;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and the handler are both created before loadPlans, because the handler
        // serves two roles: it takes row taps by position and it receives the loaded result.
        adapter = new PlanCardAdapter(this);
        PlanPurchaseHandler handler = new PlanPurchaseHandler(this);
        adapter.setOnItemClickListener((a, v, position) -> handler.onItemSelected(position));
        recyclerView = view.findViewById(com.calvenia.vpn.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this, 0));
        recyclerView.setAdapter(adapter);
        loadPlans(handler);
    }

    /**
     * Loads this tab's plans (argument "type": 0 time, 1 traffic) from /api/trans/shop/plans into the
     * list, each tagged with the buy-VIP activity's text for it (CallbackHandler 26).
     */
    public void loadPlans(PlanPurchaseHandler handler) {
        app.core.TaskRequest request = new app.core.TaskRequest("/api/trans/shop/plans");
        request.params = new java.util.HashMap();
        // With no arguments bundle the tab asks for type 0, and Bundle.getInt also returns 0 when
        // the key is missing, so an unset tab always loads time plans.
        request.params.put("type", getArguments() == null ? 0 : getArguments().getInt("type"));
        // The same CallbackHandler instance is the zip combiner and the map step that follows it,
        // so both steps use one object's logic.
        app.dispatch.CallbackHandler plansWithActivity = new app.dispatch.CallbackHandler(26);
        ((com.uber.autodispose.SingleSubscribeProxy) io.reactivex.Single.zip(request.get(com.calvenia.datacenter.http.modules.base.trans.shop.beans.PlansBean.class),
                new app.core.TaskRequest("/api/hall/activity/buyVip").get(com.calvenia.datacenter.http.modules.base.hall.activity.beans.BuyVipActivityBean.class), plansWithActivity)
            .map(plansWithActivity)
            .map(list -> {
                // The cards keep the server's order: each plan's plan becomes the card's goods and
                // its desc becomes the tag.
                java.util.List<app.plan.model.PlanItem> items = new java.util.ArrayList<>();
                for (app.model.PlanItem plan : ((app.model.PlanList) list).plans) {
                    items.add(new app.plan.model.PlanItem(plan.plan, plan.desc));
                }
                return new app.plan.model.PlansResult(items);
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getViewLifecycleOwner()))))
            .subscribe(handler, error -> report.ToastReporter.report((Throwable) error));
    }

    /** Redraws the list after its data changed. */
    public void refreshPlans() {
        // This clears the cached decoration offsets and requests a layout, so the spacing is
        // measured again for the rows now shown.
        recyclerView.invalidateItemDecorations();
    }
}
