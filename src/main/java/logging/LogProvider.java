package logging;

/**
 * The app log as a service (ServiceLocator.get(LogProvider.class)).
 */
public class LogProvider extends Logger {
}
