package app.observer;

/**
 * An Observer's subscription, handed to it in onSubscribe.
 */
public interface Subscription {
}
