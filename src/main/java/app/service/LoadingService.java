package app.service;

/**
 * The loading-dialog service (LoadingManager holds its state).
 */
public class LoadingService {
}
