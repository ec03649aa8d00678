// Stand-in for SmartRefreshLayout's SpinnerStyle, under the names the merged refresh kernel uses.
package constant;

public class SpinnerStyle {
    public static final SpinnerStyle TRANSLATE = new SpinnerStyle(false);
    public static final SpinnerStyle SCALE = new SpinnerStyle(true);
    public static final SpinnerStyle FIXED_BEHIND = new SpinnerStyle(false);

    public final boolean scale;

    protected SpinnerStyle(boolean scale) {
        this.scale = scale;
    }
}
