package app.account.ui;

import androidx.fragment.app.Fragment;

import app.adapter.QuickAdapter;

/**
 * The wallet list page; its rows are in adapter.
 */
public class WalletFragment extends Fragment {
    public QuickAdapter adapter;
}
