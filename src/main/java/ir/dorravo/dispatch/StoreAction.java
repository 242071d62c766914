/*
 * The two changes EventStore persists: AddedAction writes the event's JSON under its id, and
 * RemovedAction deletes the entry for that id.
 */
package ir.dorravo.dispatch;

public abstract class StoreAction {

    public StoreAction(){

    }

    public static final class AddedAction extends StoreAction {
        public final PendingEvent event;

        public AddedAction(PendingEvent event) {
            this.event = event;
        }
    }

    public static final class RemovedAction extends StoreAction {
        public final String eventId;

        public RemovedAction(String eventId) {
            this.eventId = eventId;
        }
    }
}
