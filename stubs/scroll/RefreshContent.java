// Stand-in for SmartRefreshLayout's RefreshContent (moveSpinner), under the name the merged refresh kernel uses.
package scroll;

public interface RefreshContent {
    void moveContent(int spinner, int headerTranslationViewId, int footerTranslationViewId);
}
