package com.dalvotix.android.ui.fragment.web.event;

import java.util.HashMap;

/**
 * Maps each page action name to its one shared Event.
 */
public final class EventManager {

    private static final EventManager INSTANCE = new EventManager();

    private final HashMap<String, Event> mEvents = new HashMap<>();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public EventManager addEvent(String name, Event event) {
        mEvents.put(name, event);
        return this;
    }

    /**
     * Returns the event registered for the action, or an UndefinedEvent for an unknown one.
     */
    public Event createEvent(String action) {
        final Event event = mEvents.get(action);
        return event == null ? new UndefinedEvent() : event;
    }
}
