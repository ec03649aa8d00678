package app.payment.ui;

import androidx.fragment.app.Fragment;

import app.adapter.QuickAdapter;

/**
 * The payments list page; its rows are in adapter.
 */
public class PaymentFragment extends Fragment {
    public QuickAdapter adapter;
}
