package servers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.vpn.manager.clash.ClashNetManager;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import manager.ConnectionManager;

/**
 * State of the server list screen; loading is true while a connect request is in progress.
 */
public class ServerListViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    /** The node chosen on the screen (a vpn.SelectedItem), null until one is chosen. */
    public final MutableLiveData<Object> selectedServer = new MutableLiveData<>();

    /**
     * Applies the chosen node to the engine again; showLoading marks the screen as loading while
     * the configuration is applied.
     */
    public void reload(boolean showLoading) {
        if (showLoading) {
            loading.setValue(Boolean.TRUE);
        }
        com.calvenia.vpn.manager.clash.ClashConfigManager.getInstance().applyConfig();
        loading.setValue(Boolean.FALSE);
    }

    /** Each node's delay test result by node name (ms / 6, -1 failed); filled by testDelays(). */
    public final MutableLiveData<Map<String, Object>> delays = new MutableLiveData<>(new HashMap<>());

    /** Tests the delay of each loaded server on the engine (ClashNetManager); each result updates delays. */
    public void testDelays() {
        ServersBean servers = ConnectionManager.getInstance().servers;
        if (servers == null) return;
        Gson gson = new Gson();
        for (Map<String, Object> server : servers.getServers()) {
            ServersBean.NodeBean node = gson.fromJson(gson.toJsonTree(server), ServersBean.NodeBean.class);
            ClashNetManager.testDelay(node).observeOn(AndroidSchedulers.mainThread()).subscribe(delay -> {
                delays.getValue().put(node.getName(), delay);
                delays.setValue(delays.getValue());
            });
        }
    }

    /** Connection state shown by the connect button: 1 connected, 4 not connected. */
    public int state = vpn.VpnManager.getInstance().connected ? 1 : 4;

    private final vpn.VpnStateListener stateListener = connected -> state = connected ? 1 : 4;

    {
        vpn.VpnManager.getInstance().stateListeners.add(stateListener);
    }

    @Override
    protected void onCleared() {
        vpn.VpnManager.getInstance().stateListeners.remove(stateListener);
    }
}
