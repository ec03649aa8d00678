/*
 * Always fails instance creation with a ServiceException of code 13 carrying message, ignores
 * events and reports message as its handler name.
 */
package app.creator;

import app.error.ServiceException;
import app.event.Event;
import app.event.NamedHandler;

public final class FailingCreator implements InstanceFactory, NamedHandler {
  public final String message;

  public FailingCreator(String message) {
    this.message = message;
  }

  @Override
  public Object createInstance() {
    throw new ServiceException(message, 13);
  }

  @Override
  public void onEvent(Event event) {
  }

  @Override
  public String getName() {
    return message;
  }
}
