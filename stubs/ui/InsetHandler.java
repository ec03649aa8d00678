// Stand-in for AppCompatDelegateImpl's status-guard state, as the insets listener in DelegatingHolder reads it.
package ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class InsetHandler {
    public View anchorView;
    public Rect insetsRect;
    public Rect insetsOutRect;
    public ViewGroup container;
    public Context context;
    public View topSpacer;
    public boolean extendIntoStatus;
}
