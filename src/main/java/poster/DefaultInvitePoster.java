package poster;

import android.content.Intent;
import android.view.View;

import com.calvenia.datacenter.http.modules.base.user.invite.beans.InfoBean;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.invite.InviteActivity;

/**
 * The plain poster: a tap on the code or the copy icons copies the invite code, the share button
 * shares the invite link as text.
 */
public final class DefaultInvitePoster extends InvitePoster {
    public DefaultInvitePoster(InviteActivity activity, InfoBean bean) {
        super(activity, bean);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnShareInviteCode) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getShareLink());
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_image)));
        } else {
            store.KeyValueStore.copyToClipboard(bean.getInvite_code());
            report.ToastReporter.showMessage(R.string.toast_copied_to_clipboard);
        }
    }
}
