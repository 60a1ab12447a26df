package del.mod.dlib.events;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Lekki event bus: rejestracja listenerow z priorytetami i dispatch zdarzen.
 */
public final class DEventManager {

	private DEventManager() {}

	private static class ListenerData {
		final Object owner;
		final Method method;
		final int priority;

		ListenerData(Object owner, Method method, int priority) {
			this.owner = owner;
			this.method = method;
			this.priority = priority;
		}
	}

	/**
	 * Keyed by the handler's exact parameter class. Each list is kept sorted with the highest
	 * priority first.
	 */
	private static final Map<Class<?>, List<ListenerData>> listeners = new ConcurrentHashMap<>();

	/**
	 * Rejestruje wszystkie metody z {@link DSubscribeEvent} w podanym obiekcie.
	 */
	public static void register(Object listenerOwner) {
		// getDeclaredMethods skips inherited methods, so handlers declared in a superclass are
		// never registered. Registering the same object twice adds its handlers twice.
		for (Method method : listenerOwner.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(DSubscribeEvent.class)) {
				Class<?>[] params = method.getParameterTypes();
				// Methods without exactly one DEvent-subtype parameter are skipped silently.
				if (params.length != 1 || !DEvent.class.isAssignableFrom(params[0])) {
					continue;
				}
				// Allows private handler methods to be invoked.
				method.setAccessible(true);
				int priority = method.getAnnotation(DSubscribeEvent.class).priority();
				Class<?> eventType = params[0];

				// Added inside compute, so an unregister cannot drop the list in between. The list
				// copies on write, so a post going through it meanwhile is not disturbed.
				listeners.compute(eventType, (k, list) -> {
					List<ListenerData> sorted = list != null ? list : new CopyOnWriteArrayList<>();
					sorted.add(new ListenerData(listenerOwner, method, priority));
					// List.sort is stable, so handlers with equal priority keep their registration
					// order.
					sorted.sort((a, b) -> Integer.compare(b.priority, a.priority));
					return sorted;
				});
			}
		}
	}

	/** Usuwa wszystkie listenery nalezace do obiektu. */
	public static void unregister(Object listenerOwner) {
		for (Class<?> eventType : listeners.keySet()) {
			// Empty lists are dropped so post finds null and returns early.
			listeners.computeIfPresent(eventType, (k, list) -> {
				list.removeIf(ld -> ld.owner == listenerOwner);
				return list.isEmpty() ? null : list;
			});
		}
	}

	/** Wysyla zdarzenie do wszystkich zarejestrowanych handlerow (wartosc zwrotna jest ignorowana). */
	public static void post(DEvent event) {
		// The lookup uses the exact runtime class. A listener on a superclass such as
		// WeatherRenderEvents never receives subclass events.
		List<ListenerData> list = listeners.get(event.getClass());
		if (list == null) {
			return;
		}
		for (ListenerData ld : list) {
			// Checked before every handler, so a handler that cancels stops all later ones.
			if (event.isCanceled()) {
				break;
			}
			try {
				ld.method.invoke(ld.owner, event);
			} catch (Exception e) {
				// Reflection wraps handler exceptions in InvocationTargetException. Any failure
				// aborts dispatch to the remaining handlers.
				throw new RuntimeException(e);
			}
		}
	}

}
