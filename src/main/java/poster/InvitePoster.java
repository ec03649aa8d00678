package poster;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.calvenia.datacenter.http.modules.base.user.invite.beans.InfoBean;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.invite.InviteActivity;

/**
 * The invite screen's plain QR poster: its views, the QR image, and the copy and share taps.
 */
public abstract class InvitePoster implements View.OnClickListener {
    public final InviteActivity activity;
    public final InfoBean bean;
    public final View contentView;
    public final View emptyView;
    public final ViewGroup container;
    public Bitmap qrBitmap;

    public InvitePoster(InviteActivity activity, InfoBean bean) {
        this.activity = activity;
        this.bean = bean;
        this.contentView = activity.findViewById(R.id.content);
        this.emptyView = activity.findViewById(R.id.empty);
        this.container = activity.findViewById(R.id.container);
    }

    /** The invite link, or the code when there is no link. */
    public String getShareLink() {
        return TextUtils.isEmpty(bean.getInvite_url()) ? bean.getInvite_code() : bean.getInvite_url();
    }
}
