/*
 * Checks DEventManager's dispatch rules with small handler owners that post a single event type,
 * Ping, whose heard list records which handlers ran and in what order. Each test registers through
 * register so that unregisterAll can remove every owner afterwards, which keeps one test's
 * handlers out of the next.
 */
package del.mod.dlib.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DEventManagerTest {

	static class Ping extends DEvent {
		final List<String> heard = new ArrayList<>();
	}

	static class SubPing extends Ping {}

	static class Plain {
		final String name;

		Plain(String name) {
			this.name = name;
		}

		/**
		 * Private, yet the manager still reaches it.
		 */
		@DSubscribeEvent
		private void on(Ping event) {
			event.heard.add(name);
		}
	}

	static class Urgent {
		@DSubscribeEvent(priority = 5)
		void on(Ping event) {
			event.heard.add("urgent");
		}
	}

	static class Canceller {
		@DSubscribeEvent(priority = 1)
		void on(Ping event) {
			event.heard.add("cancel");
			event.setCanceled(true);
		}
	}

	static class Failing {
		@DSubscribeEvent
		void on(Ping event) {
			throw new IllegalStateException("handler failed");
		}
	}

	private final List<Object> registered = new ArrayList<>();

	private void register(Object... owners) {
		for (Object owner : owners) {
			registered.add(owner);
			DEventManager.register(owner);
		}
	}

	@AfterEach
	void unregisterAll() {
		registered.forEach(DEventManager::unregister);
	}

	private List<String> post(Ping event) {
		DEventManager.post(event);
		return event.heard;
	}

	@Test
	void higherPriorityFirstThenRegistrationOrder() {
		register(new Plain("a"), new Urgent(), new Plain("b"));
		assertEquals(List.of("urgent", "a", "b"), post(new Ping()));
	}

	@Test
	void aCancellingHandlerStopsTheLaterOnes() {
		// Urgent (5) runs first, then Canceller (1) cancels. Plain "a", registered before
		// Canceller, never runs, which places the default priority below 1.
		register(new Plain("a"), new Canceller(), new Urgent());
		assertEquals(List.of("urgent", "cancel"), post(new Ping()));
	}

	@Test
	void unregisterRemovesOnlyThatOwnersHandlers() {
		Plain a = new Plain("a");
		register(a, new Plain("b"));
		DEventManager.unregister(a);
		assertEquals(List.of("b"), post(new Ping()));
	}

	@Test
	void dispatchIsByExactEventClass() {
		register(new Plain("a"));
		// A SubPing is a Ping, yet the handler that takes Ping never hears it.
		assertEquals(List.of(), post(new SubPing()));
	}

	@Test
	void aFailingHandlerAbortsThePost() {
		register(new Failing(), new Plain("a"));
		Ping ping = new Ping();
		// assertThrows accepts any RuntimeException, so this leaves open whether post wraps the
		// handler's exception.
		assertThrows(RuntimeException.class, () -> DEventManager.post(ping));
		// Failing ran first at equal priority, so Plain never got to add its name.
		assertEquals(List.of(), ping.heard);
	}
}
