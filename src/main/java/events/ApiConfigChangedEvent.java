package events;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;

/**
 * The API config was loaded; config may be null.
 */
public class ApiConfigChangedEvent {
    public final ConfigBean config;

    public ApiConfigChangedEvent(ConfigBean config) {
        this.config = config;
    }
}
