package servers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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
