/*
 * Base of the main screen's pages. onCreateView inflates getLayoutId() into rootView without
 * attaching it, and findViewById searches that root, giving null before it exists. So
 * initBaseViews must run after onCreateView, or no title is found.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

/**
 * A page of the main screen: inflates getLayoutId(), and initBaseViews() gives the title bar
 * (getTitleId(), 0 for none) the status-bar inset as top padding.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutId();

    public int getTitleId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    public void initBaseViews() {
        View title = getTitleId() == 0 ? null : findViewById(getTitleId());
        if (title == null) return;
        // The padding read here stays the base, so each inset pass sets the top to it plus the bar
        // height instead of adding again; for example, 8 px plus a 24 px bar gives 32 every time.
        int top = title.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(title, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), top + bars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
        ViewCompat.requestApplyInsets(title);
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /** Loads the page's data again. */
    public void refresh() {
    }
}
