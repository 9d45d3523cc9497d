package events;

/**
 * An event handed to an app.callbacks.EventHandler.
 */
public class AppEvent {
}
