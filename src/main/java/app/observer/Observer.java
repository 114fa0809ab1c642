package app.observer;

/**
 * Observer(Subscriber)는 데이터를 받아서 사용하는 객체이다.
 *
 * <Element> 는 OnNext 에서 사용하는 데이터의 타입을 말한다.
 * */
public interface Observer<Element> {

    void onError(Throwable e);

    void onComplete();

    /**
     * Each call delivers one item of type Element.
     */
    void onNext(Element item);

    /**
     * 구독이 시작되면 Subscription 객체가 전달된다.
     */
    void onSubscribe(Subscription s);
}
