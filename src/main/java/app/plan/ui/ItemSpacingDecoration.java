/*
 * Supplies item spacing for the RecyclerView lists of many screens from one class, with `kind`
 * choosing which screen's rules apply and `target` holding that screen so its adapter list can be
 * checked. Each branch of getItemOffsets first checks that the screen's list is non-empty, then
 * sets left and right margins, a top gap for the first or for every item, and a bottom gap on the
 * last position. Kind 1 adds no offsets; it is the only kind with its own onDraw path, and every
 * other kind draws through the base class.
 */
package app.plan.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ui.AccountFragment;
import app.account.ui.WalletFragment;
import app.base.DensityUtils;
import app.payment.ui.PaymentFragment;

import com.calvenia.vpn.ui.AccessControlPackageActivity;
import com.calvenia.vpn.ui.BalanceDetailActivity;
import com.calvenia.vpn.ui.InviteDetailActivity;
import com.calvenia.vpn.ui.MessageActivity;
import com.calvenia.vpn.ui.RebateDetailActivity;
import com.calvenia.vpn.ui.TrafficActivity;
import com.calvenia.vpn.ui.WithdrawOrderActivity;
import com.google.android.material.datepicker.A_2;
import com.google.android.material.datepicker.m_2;
import com.google.android.material.datepicker.y_2;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Selects the branch in both overridden methods: 0 and 2 to 11 give spacing for specific
     * screens, 1 takes the drawing path, and any other value adds nothing.
     */
    public final int kind;
    /**
     * Stored as Object and cast in each branch to the type that `kind` implies, so a constructor
     * call that pairs the wrong target with a kind fails with ClassCastException at the first
     * layout pass.
     */
    public final Object target;

    /**
     * Always produces kind 1, so the given object is only ever used by the onDraw branch.
     */
    public ItemSpacingDecoration(m_2 calendar) {
        this.kind = 1;
        this.target = calendar;
        y_2.d(null);
        y_2.d(null);
    }

    /**
     * The caller must pass a target whose type matches the cast used for `kind` in getItemOffsets.
     */
    public ItemSpacingDecoration(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The base implementation resets the rect to zero, so each branch starts from zero offsets
        // and any side it does not set stays 0.
        super.getItemOffsets(rect, view, recyclerView, state);
        switch (this.kind) {
            case 0:
                // An empty list leaves every offset at zero; the same guard opens every spacing
                // branch.
                if (((PlanFragment) this.target).adapter.items.size() != 0) {
                    rect.left = DensityUtils.dp(15.0f);
                    rect.right = DensityUtils.dp(15.0f);
                    rect.bottom = DensityUtils.dp(12.0f);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // The last item is the one whose adapter position equals the item count minus
                    // one; with no layout manager this check is skipped. Example: with 5 items,
                    // position 4 gets a 4dp top and a 16dp bottom instead of 0 top and 12dp
                    // bottom.
                    if (layoutManager != null && recyclerView.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                        rect.top = DensityUtils.dp(4.0f);
                        rect.bottom = DensityUtils.dp(16.0f);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                return;
            case 2:
                // Only a bottom gap on the last item; every other item keeps zero offsets on all
                // sides.
                if (((AccessControlPackageActivity) this.target).packageAdapter.items.size() != 0) {
                    RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                    if (layoutManager2 != null && recyclerView.getChildAdapterPosition(view) == layoutManager2.getItemCount() - 1) {
                        rect.bottom = DensityUtils.dp(16.0f);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (((BalanceDetailActivity) this.target).logAdapter.items.size() != 0) {
                    rect.left = DensityUtils.dp(15.0f);
                    rect.right = DensityUtils.dp(15.0f);
                    RecyclerView.LayoutManager layoutManager3 = recyclerView.getLayoutManager();
                    if (layoutManager3 != null) {
                        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                        // This check does not return, so in a one-item list position 0 gets the
                        // 12dp top and then also the 10dp last-item bottom.
                        if (childAdapterPosition == 0) {
                            rect.top = DensityUtils.dp(12.0f);
                        }
                        if (childAdapterPosition == layoutManager3.getItemCount() - 1) {
                            rect.bottom = DensityUtils.dp(10.0f);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 4:
                if (((InviteDetailActivity) this.target).adapter.items.size() != 0) {
                    rect.left = DensityUtils.dp(15.0f);
                    rect.right = DensityUtils.dp(15.0f);
                    RecyclerView.LayoutManager layoutManager4 = recyclerView.getLayoutManager();
                    if (layoutManager4 != null) {
                        int childAdapterPosition2 = recyclerView.getChildAdapterPosition(view);
                        // Top is set on every item, with 10dp for the first and 0 otherwise,
                        // rather than being left at its earlier value.
                        rect.top = childAdapterPosition2 == 0 ? DensityUtils.dp(10.0f) : 0;
                        if (childAdapterPosition2 == layoutManager4.getItemCount() - 1) {
                            rect.bottom = DensityUtils.dp(10.0f);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 5:
                if (((MessageActivity) this.target).messageAdapter.data.size() != 0) {
                    rect.left = DensityUtils.dp(15.0f);
                    rect.right = DensityUtils.dp(15.0f);
                    RecyclerView.LayoutManager layoutManager5 = recyclerView.getLayoutManager();
                    if (layoutManager5 != null) {
                        int childAdapterPosition3 = recyclerView.getChildAdapterPosition(view);
                        // Example with 3 items: position 0 gets 13dp top, position 1 gets 10dp
                        // top, and position 2 gets 10dp top plus a 13dp bottom.
                        rect.top = childAdapterPosition3 == 0 ? DensityUtils.dp(13.0f) : DensityUtils.dp(10.0f);
                        if (childAdapterPosition3 == layoutManager5.getItemCount() - 1) {
                            rect.bottom = DensityUtils.dp(13.0f);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 6:
                if (((RebateDetailActivity) this.target).adapter.items.size() != 0) {
                    rect.left = DensityUtils.dp(15.0f);
                    rect.right = DensityUtils.dp(15.0f);
                    RecyclerView.LayoutManager layoutManager6 = recyclerView.getLayoutManager();
                    if (layoutManager6 != null) {
                        int childAdapterPosition4 = recyclerView.getChildAdapterPosition(view);
                        // Same top rule as kind 5, but the last item ends with a 10dp bottom
                        // instead of 13dp.
                        rect.top = childAdapterPosition4 == 0 ? DensityUtils.dp(13.0f) : DensityUtils.dp(10.0f);
                        if (childAdapterPosition4 == layoutManager6.getItemCount() - 1) {
                            rect.bottom = DensityUtils.dp(10.0f);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 7:
                if (((TrafficActivity) this.target).logAdapter.items.size() != 0) {
                    rect.left = DensityUtils.dp(15.0f);
                    rect.right = DensityUtils.dp(15.0f);
                    RecyclerView.LayoutManager layoutManager7 = recyclerView.getLayoutManager();
                    if (layoutManager7 != null) {
                        int childAdapterPosition5 = recyclerView.getChildAdapterPosition(view);
                        // First and last items both get 12dp, so a one-item list has 12dp above
                        // and below.
                        if (childAdapterPosition5 == 0) {
                            rect.top = DensityUtils.dp(12.0f);
                        }
                        if (childAdapterPosition5 == layoutManager7.getItemCount() - 1) {
                            rect.bottom = DensityUtils.dp(12.0f);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 8:
                if (((WithdrawOrderActivity) this.target).orderAdapter.items.size() != 0) {
                    rect.left = DensityUtils.dp(15.0f);
                    rect.right = DensityUtils.dp(15.0f);
                    RecyclerView.LayoutManager layoutManager8 = recyclerView.getLayoutManager();
                    if (layoutManager8 != null) {
                        int childAdapterPosition6 = recyclerView.getChildAdapterPosition(view);
                        // Only a small 2dp gap above the first item; middle items have no vertical
                        // offset.
                        if (childAdapterPosition6 == 0) {
                            rect.top = DensityUtils.dp(2.0f);
                        }
                        if (childAdapterPosition6 == layoutManager8.getItemCount() - 1) {
                            rect.bottom = DensityUtils.dp(10.0f);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 9:
                // No side margins here, and every item gets a 10dp top, so consecutive items are
                // 10dp apart and the last also gets a 10dp bottom.
                if (((PaymentFragment) this.target).adapter.items.size() != 0) {
                    rect.top = DensityUtils.dp(10.0f);
                    RecyclerView.LayoutManager layoutManager9 = recyclerView.getLayoutManager();
                    if (layoutManager9 != null && recyclerView.getChildAdapterPosition(view) == layoutManager9.getItemCount() - 1) {
                        rect.bottom = DensityUtils.dp(10.0f);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // Same as kind 9 with 15dp side margins added.
                if (((AccountFragment) this.target).adapter.items.size() != 0) {
                    rect.left = DensityUtils.dp(15.0f);
                    rect.right = DensityUtils.dp(15.0f);
                    rect.top = DensityUtils.dp(10.0f);
                    RecyclerView.LayoutManager layoutManager10 = recyclerView.getLayoutManager();
                    if (layoutManager10 != null && recyclerView.getChildAdapterPosition(view) == layoutManager10.getItemCount() - 1) {
                        rect.bottom = DensityUtils.dp(10.0f);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                // Identical rules to kind 10, applied to the wallet screen's list.
                if (((WalletFragment) this.target).adapter.items.size() != 0) {
                    rect.left = DensityUtils.dp(15.0f);
                    rect.right = DensityUtils.dp(15.0f);
                    rect.top = DensityUtils.dp(10.0f);
                    RecyclerView.LayoutManager layoutManager11 = recyclerView.getLayoutManager();
                    if (layoutManager11 != null && recyclerView.getChildAdapterPosition(view) == layoutManager11.getItemCount() - 1) {
                        rect.bottom = DensityUtils.dp(10.0f);
                        return;
                    }
                    return;
                }
                return;
            // Unknown kinds keep the zeroed rect from the base call.
            default:
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Drawing only differs for kind 1; spacing kinds draw nothing of their own.
        switch (this.kind) {
            case 1:
                // The kind 1 path is taken only when the adapter and layout manager have the
                // expected types; otherwise nothing is drawn for this decoration.
                if ((recyclerView.getAdapter() instanceof A_2) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    A_2 adapter = (A_2) recyclerView.getAdapter();
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    ((m_2) this.target).getClass();
                    throw null;
                }
                return;
            // All kinds other than 1 defer to the base drawing.
            default:
                super.onDraw(canvas, recyclerView, state);
                return;
        }
    }
}
