/*
 * Both fields are public and can be set directly; only eventData has accessors.
 */
package library.viewModel;

/**
 * A message on the EventBus: its type says what happened, its data carries the detail.
 */
public class EventModel<T> {

    public int eventType;

    public T eventData;

    public T getEventData() {
        return eventData;
    }

    public void setEventData(T eventData) {
        this.eventData = eventData;
    }
}
