package app.account.ui;

import androidx.fragment.app.Fragment;

import app.adapter.QuickAdapter;

/**
 * The account list page; its rows are in adapter.
 */
public class AccountFragment extends Fragment {
    public QuickAdapter adapter;
}
