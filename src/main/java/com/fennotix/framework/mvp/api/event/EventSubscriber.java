package com.fennotix.framework.mvp.api.event;

/**
 * The EventBus callbacks, one per delivery thread: posting thread, main thread, a background
 * thread, and a thread of their own.
 */
public interface EventSubscriber {

    void onEvent(Object event);

    void onEventMainThread(Object event);

    void onEventBackgroundThread(Object event);

    void onEventAsync(Object event);
}
