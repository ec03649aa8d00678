// Stand-in for Lottie's BaseKeyframeAnimation, under the name the merged MultiHolder uses.
package animation;

import java.util.List;

public class KeyframeAnimation {
    public final List keyframes;

    public KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
