/*
 * Binds payment-method rows with an icon and a display name. When the server supplies an icon URL,
 * it is loaded. Otherwise the pay_type string is mapped in two steps: first to an index, then from
 * the index to a bundled drawable. Unknown types fall through to a default drawable.
 */
package app.payment.ui;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PayTypesV2Bean;
import com.calvenia.vpn.R;

import java.util.List;

import app.adapter.BaseAdapter;
import image.ImageLoader;
import app.util.ViewUtils;

public final class PayMethodAdapter extends BaseAdapter {
    public PayMethodAdapter(int resId, List data) {
        super(resId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        PayTypesV2Bean.PayMethodBean payMethodBean = (PayTypesV2Bean.PayMethodBean)item;
        String icon = payMethodBean.getPay_type_icon();
        // The pending load and the drawable are cleared first, so a reused row does not keep the
        // previous method's icon.
        ImageLoader.getInstance().clear(getContext(), (ImageView)holder.getView(R.id.icon));
        holder.setImageDrawable(R.id.icon, null);

        if (TextUtils.isEmpty(icon)) {
            int typeIndex = 0;
            String payType = payMethodBean.getPay_type();
            int iconId;
            // A switch on a String throws NullPointerException when getPay_type returns null.
            switch (payType) {
                case "alipay":
                    // "alipay" keeps the initial index 0.
                    break;
                case "wechat":
                    typeIndex = 1;
                    break;
                case "union_pay":
                    typeIndex = 2;
                    break;
                case "qq":
                    typeIndex = 3;
                    break;
                case "usdt":
                    typeIndex = 4;
                    break;
                case "erc20":
                    typeIndex = 5;
                    break;
                case "pyusd":
                    typeIndex = 6;
                    break;
                default:
                    // Any other type gets -1 and so the default icon. For example, "paypal" gives
                    // -1, which gives icon_pay_era.
                    typeIndex = -1;
                    break;
            }
            switch (typeIndex) {
                case 0:
                    iconId = R.drawable.icon_pay_alipay;
                    break;
                case 1:
                    iconId = R.drawable.icon_pay_wechat;
                    break;
                case 2:
                    iconId = R.drawable.icon_pay_union;
                    break;
                case 3:
                    iconId = R.drawable.icon_pay_qq;
                    break;
                case 4:
                case 5:
                case 6:
                    // All three token types share one wallet icon. For example, "erc20" gives
                    // index 5, which gives icon_pay_wallet.
                    iconId = R.drawable.icon_pay_wallet;
                    break;
                default:
                    iconId = R.drawable.icon_pay_era;
                    break;
            }

            holder.setImageResource(R.id.icon, iconId);
        } else {
            ImageLoader.getInstance().load(getContext(), icon, (ImageView)holder.getView(R.id.icon), 0);
        }

        // The name is set whichever way the icon was chosen.
        holder.setText(R.id.username, payMethodBean.getPay_type_name());
    }

    @Override
    public final void onItemViewCreated(BaseViewHolder viewHolder, int viewType) {
        // The ripple is applied once per created view, not on each bind.
        ViewUtils.applyRipple(viewHolder.getView(R.id.icon));
    }
}
