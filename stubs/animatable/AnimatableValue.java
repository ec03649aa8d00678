// Stand-in for Lottie's AnimatableValue (model.animatable), under the name the merged MultiHolder uses.
package animatable;

import animation.KeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    KeyframeAnimation buildAdapter();

    boolean isStaticValue();

    List getList();
}
