// Stand-in for SmartRefreshLayout's RefreshComponent, under the name the merged refresh kernel uses.
package refresh;

public interface RefreshComponent {
}
