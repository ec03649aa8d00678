// Stand-in for Lottie's Keyframe, under the name MultiHolder uses.
package keyframe;

public class Keyframe {
    public Object startValue;
    public Object endValue;

    public boolean isStatic() {
        return startValue == endValue;
    }
}
