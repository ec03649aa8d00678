/*
 * A text view that keeps the notice it shows and displays that notice's title; setting null clears
 * both the stored notice and the text.
 */
package hotnotice;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;

/**
 * One hot notice line.
 */
public class HotNoticeView extends AppCompatTextView {
    public NoticesBean.NoticeBean notice;

    public HotNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNotice(NoticesBean.NoticeBean notice) {
        this.notice = notice;
        setText(notice == null ? null : notice.getTitle());
    }
}
