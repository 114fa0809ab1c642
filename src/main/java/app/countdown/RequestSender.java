package app.countdown;

/**
 * What sends a request whose answer an EmptyCallback discards.
 */
public interface RequestSender {
}
