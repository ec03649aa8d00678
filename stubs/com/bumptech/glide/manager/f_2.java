// Stand-in for Glide's FrameWaiter (obfuscated com.bumptech.glide.manager.f_2): told of an activity.
package com.bumptech.glide.manager;

import android.app.Activity;

public interface f_2 {
    void a(Activity activity);
}
