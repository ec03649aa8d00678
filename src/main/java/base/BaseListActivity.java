package base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import servers.ServerListViewModel;

/**
 * A list screen backed by the server list's view model, made before the content is created.
 */
public abstract class BaseListActivity extends BaseToolbarActivity {
    public ServerListViewModel viewModel;

    @Override
    public boolean onReadArguments(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ServerListViewModel.class);
        return super.onReadArguments(savedInstanceState);
    }
}
