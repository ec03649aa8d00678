/*
 * Listener callbacks for messages, Android config and completion, kept in EventHub.listeners.
 */
package app.core;

import com.calvenia.centralhub.services.config.beans.AndroidBean;

public interface ConfigListener {

    void onMessage(RequestBuilder request, String message);

    void onAndroidConfig(AndroidBean config);

    void onFinished();
}
