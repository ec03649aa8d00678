package com.calvenia.vpn.ui;

import com.calvenia.datacenter.http.modules.base.user.message.beans.ListBean;
import com.calvenia.vpn.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.BaseAdapter;

/**
 * Rows of the message list: title and content; after the first load the list starts at the top.
 */
public class MessageAdapter extends BaseAdapter {
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    public MessageAdapter(List data) {
        super(R.layout.item_message, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ListBean.MessageBean message = (ListBean.MessageBean) item;
        holder.setText(R.id.username, message.getTitle());
        holder.setText(R.id.descr, message.getContent());
    }

    /** The first page arrived: show the newest message. */
    public void onFirstLoad() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
