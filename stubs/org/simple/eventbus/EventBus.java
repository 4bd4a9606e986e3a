// Stand-in for AndroidEventBus (org.simple.eventbus.EventBus).
//
// register(obj) collects the methods of obj's class and its superclasses (private ones too) that
// carry @Subscriber and take zero or one parameter; registering the same object twice is
// harmless. post(event, tag) calls each such method whose tag equals the post's tag and whose
// parameter type accepts the event (a method without parameters gets every event of its tag).
// Delivery (ThreadMode.MAIN): a post made on the main thread calls the subscribers at once,
// before post returns; a post from any other thread is handed to the main looper with a Handler.
// Either way a subscriber is called only if it is still registered at that moment. An exception
// thrown by a subscriber propagates.
// getDefault() keeps one bus per Application (found through ActivityThread.currentApplication()),
// so a process has one bus, and each Robolectric test, which gets a new Application, a fresh one.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static EventBus sDefault;
    private static Object sOwner;

    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized EventBus getDefault() {
        Object app = currentApplication();
        if (sDefault == null || sOwner != app) {
            sDefault = new EventBus();
            sOwner = app;
        }
        return sDefault;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public synchronized void register(Object subscriber) {
        for (Subscription s : mSubscriptions) {
            if (s.target == subscriber) {
                return;
            }
        }
        for (Class<?> c = subscriber.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s != null && m.getParameterTypes().length <= 1) {
                    m.setAccessible(true);
                    mSubscriptions.add(new Subscription(subscriber, m, s.tag()));
                }
            }
        }
    }

    private static boolean isFramework(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.");
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscription s : mSubscriptions) {
            if (s.target == subscriber) {
                mSubscriptions.remove(s);
            }
        }
    }

    public void post(Object event, String tag) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Subscription s : mSubscriptions) {
            if (!s.tag.equals(tag) || !s.accepts(event)) {
                continue;
            }
            Runnable delivery = () -> {
                if (mSubscriptions.contains(s)) {
                    s.invoke(event);
                }
            };
            if (onMain) {
                delivery.run();
            } else {
                mMainHandler.post(delivery);
            }
        }
    }

    private static class Subscription {
        final Object target;
        final Method method;
        final String tag;

        Subscription(Object target, Method method, String tag) {
            this.target = target;
            this.method = method;
            this.tag = tag;
        }

        boolean accepts(Object event) {
            Class<?>[] types = method.getParameterTypes();
            return types.length == 0 || types[0].isInstance(event);
        }

        void invoke(Object event) {
            try {
                if (method.getParameterTypes().length == 0) {
                    method.invoke(target);
                } else {
                    method.invoke(target, event);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
