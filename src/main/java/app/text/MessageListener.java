/*
 * Receives each message the network thread reads, under the Gui.class lock.
 */
package app.text;

public interface MessageListener {

    void onMessage(Message message);
}
