/*
 * Holds the fixed short id of one part in an actor's parts list.
 */
package app.text;

public final class BodyPart {

    public final short id;

    public BodyPart(short id) {
        this.id = id;
    }
}
