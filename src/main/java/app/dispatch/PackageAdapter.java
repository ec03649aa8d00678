package app.dispatch;

import com.calvenia.vpn.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * A list adapter whose kind picks the row: 1 is an app of the app picker (name, package, check
 * box). items and data are the shown rows.
 */
public class PackageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /** Gets the taps on a row's check mark. */
    public interface ActionListener {
        void onItemAction(PackageAdapter adapter, int position);
    }

    public final int kind;
    public List<Object> items;
    public List<Object> data;
    public ActionListener actionListener;
    /** Gets the row taps of the pickers (kinds 4 and 5). */
    public common.ItemSelectListener listener;

    public PackageAdapter(int layoutResId, int kind, List<Object> rows) {
        super(layoutResId, rows);
        this.kind = kind;
        items = data = getData();
        setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onItemSelected(position);
            }
        });
    }

    public void setData(List list) {
        setList(list);
    }

    public void setItemListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    @Override
    public void setList(Collection<?> list) {
        super.setList((Collection) list);
        items = data = getData();
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        if (kind == 0) {
            // server grid card: the node's label
            app.node.NodeData node = (app.node.NodeData) item;
            holder.setText(R.id.tv_server_name, node.label != null ? node.label : node.id);
            return;
        }
        if (kind == 4) {
            // proxy mode row (rule / global)
            app.payment.ui.ModeOption option = (app.payment.ui.ModeOption) item;
            holder.setText(R.id.username, option.title);
            holder.setText(R.id.descr, option.hint);
            holder.getView(R.id.selected).setSelected(option.selected);
            return;
        }
        if (kind == 6) {
            // theme mode row
            sheets.ThemeModeItem option = (sheets.ThemeModeItem) item;
            holder.setText(R.id.username, option.title);
            holder.getView(R.id.selected).setSelected(option.selected);
            return;
        }
        if (kind == 5) {
            // route row (AI mode / application mode)
            app.payment.ui.RouteOption option = (app.payment.ui.RouteOption) item;
            holder.setText(R.id.username, option.title);
            holder.setText(R.id.descr, option.subtitle);
            holder.getView(R.id.selected).setSelected(option.selected);
            return;
        }
        if (kind == 1) {
            PackageItem pkg = (PackageItem) item;
            holder.setText(R.id.app_name, pkg.appName);
            holder.setText(R.id.package_name, pkg.packageName);
            ((android.widget.CheckBox) holder.getView(R.id.check_mark)).setChecked(pkg.selected);
            holder.getView(R.id.check_mark).setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onItemAction(this, holder.getBindingAdapterPosition());
                }
            });
        }
    }

    /** How the server grid (kind 0) lays out its rows. */
    public servers.LayoutKind layoutKind;
    /** Gets the row taps of the server grid (kind 0). */
    public servers.ItemClickHandler itemClickHandler;

    public void setLayoutKind(servers.LayoutKind layoutKind) {
        this.layoutKind = layoutKind;
        setOnItemClickListener((adapter, view, position) -> {
            if (itemClickHandler != null) {
                itemClickHandler.onItemClick(getData().get(position));
            } else if (listener != null) {
                listener.onItemSelected(position);
            }
        });
    }
}
