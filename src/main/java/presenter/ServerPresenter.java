package presenter;

/**
 * Shows the server screen's messages; binding is its PresenterHolder.
 */
public class ServerPresenter {
    public Object binding;

    public ServerPresenter(Object binding) {
        this.binding = binding;
    }
}
