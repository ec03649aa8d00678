package app.viewmodel;

/**
 * The lifecycle of a view model scope.
 */
public enum ViewModelEvent {
    CREATED,
    CLEARED
}
