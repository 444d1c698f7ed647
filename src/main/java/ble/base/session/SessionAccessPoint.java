/*
 * Gives the program's one SessionBroker.
 */
package ble.base.session;

public final class SessionAccessPoint {

    /** The one broker. */
    private static final SessionBroker broker = new SessionBroker();

    private SessionAccessPoint() {
    }

    public static SessionBroker getSessionBroker() {
        return broker;
    }
}
