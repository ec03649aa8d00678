/*
 * Builds its list in code, as a RecyclerView with one TextView per order backed by items.
 * onViewCreated reads the status argument that newInstance set and sends it as the status param.
 * On the main thread the answer's orders array replaces items and the adapter redraws, and a
 * failure shows an error toast. The request is bound to the view lifecycle and is cancelled when
 * the view is destroyed.
 */
package orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.TaskRequest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One tab of the orders screen: the user's orders of one status (0 unpaid, 1 paid), from
 * GET /api/trans/shop/orders {status}; each row shows the order's name, amount and time.
 */
public final class OrderListFragment extends Fragment {
    private static final String STATUS_KEY = "status";
    /**
     * Shared by the request callback and the adapter, which both run on the main thread.
     */
    public final List<JsonObject> items = new ArrayList<>();
    public RecyclerView listView;

    /**
     * Status goes into the arguments bundle so it survives the system recreating the fragment.
     */
    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(STATUS_KEY, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new RecyclerView(requireContext());
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Padding is in raw pixels, not dp.
                row.setPadding(32, 24, 32, 24);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Joins three fields with two spaces each; a missing field shows as empty, so name
                // Plan A with no amount gives "Plan A" followed by four spaces and the time.
                JsonObject order = items.get(position);
                ((TextView) holder.itemView).setText(text(order, "name") + "  " + text(order, "amount") + "  " + text(order, "created_at"));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Started here rather than in onCreateView because the view lifecycle owner needed for the
        // AutoDispose scope exists only after the view is created.
        TaskRequest request = new TaskRequest("/api/trans/shop/orders");
        HashMap<String, Object> params = new HashMap<>();
        // requireArguments throws if the fragment was built without arguments, that is, not
        // through newInstance.
        params.put(STATUS_KEY, requireArguments().getInt(STATUS_KEY));
        request.params = params;
        request.get(JsonObject.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner().getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    // Cleared first so a reload replaces the rows instead of appending to them; an
                    // answer without an orders array leaves the list empty.
                    items.clear();
                    if (data instanceof JsonObject && ((JsonObject) data).get("orders") instanceof JsonArray) {
                        for (JsonElement element : ((JsonObject) data).getAsJsonArray("orders")) {
                            // Each element must be a JSON object; getAsJsonObject throws
                            // otherwise.
                            items.add(element.getAsJsonObject());
                        }
                    }
                    // A full redraw, since any number of rows may have changed.
                    listView.getAdapter().notifyDataSetChanged();
                }, error -> report.ToastReporter.showError(error));
    }

    private static String text(JsonObject order, String key) {
        JsonElement value = order.get(key);
        // Primitives give their text, for example amount 9.9 becomes "9.9"; an absent field and a
        // JSON null both give empty text.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
