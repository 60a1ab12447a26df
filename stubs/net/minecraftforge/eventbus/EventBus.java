// Stand-in for Forge's EventBus: calls each registered handler whose parameter takes the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {

	private record Handler(Object owner, Method method) {}

	private final List<Handler> handlers = new CopyOnWriteArrayList<>();

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		int before = handlers.size();
		for (Method method : type.getMethods()) {
			// Annotated methods with a wrong parameter count or static-ness are skipped silently
			// here, where Forge throws.
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass
					&& method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(isClass ? null : target, method));
			}
		}
		// As Forge does, a registration that brings no handler is refused.
		if (handlers.size() == before) {
			throw new IllegalArgumentException(type.getName() + " has no @SubscribeEvent handlers to register");
		}
	}

	@Override
	public void post(Event event) {
		// Handlers run in registration order, with no priorities or cancellation, unlike Forge.
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.owner, event);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
				}
			}
		}
	}
}
