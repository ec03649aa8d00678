// Stand-in for Lottie's PathKeyframeAnimation, under the name the merged MultiHolder uses.
package animation;

import java.util.List;

public class ListAnimation extends KeyframeAnimation {
    public ListAnimation(List keyframes) {
        super(keyframes);
    }
}
