// Stand-in for Lottie's PointKeyframeAnimation (a merged class with a kind), under the name MultiHolder uses.
package animation;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimation {
    public final int kind;

    public PointKeyframeAnimation(int kind, List keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
