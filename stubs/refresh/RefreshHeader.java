// Stand-in for SmartRefreshLayout's RefreshHeader, under the name the merged refresh kernel uses.
package refresh;

public interface RefreshHeader extends RefreshComponent {
}
