// Stand-in for SmartRefreshLayout's RefreshFooter, under the name the merged refresh kernel uses.
package refresh;

public interface RefreshFooter extends RefreshComponent {
}
