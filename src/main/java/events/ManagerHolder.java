/*
 * Holds one static EventDispatcher slot, which is null until some code assigns it.
 */
package events;

public class ManagerHolder {
    public static EventDispatcher manager;
}
