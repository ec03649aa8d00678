// Stand-in for Lottie's PathKeyframeAnimation, under the name the merged MultiHolder uses.
package animation;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeAnimation {
    public PathKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
