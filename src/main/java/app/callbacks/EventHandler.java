/*
 * Abstract callback base whose subclasses implement handle to react to an AppEvent.
 */
package app.callbacks;

import events.AppEvent;

public abstract class EventHandler {
    public abstract void handle(AppEvent event);
}
