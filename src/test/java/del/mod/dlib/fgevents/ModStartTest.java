/*
 * Checks what the launcher's start in TestGame left behind: the Forge bus subscriber registered
 * the dlib commands, and the mod bus subscriber ran the mod search and scan. FolderListener and
 * JarListener are the classes named in the events.json of the folder mod and of jarmod.jar. Their
 * handlers record which one heard a posted Found event, so one post shows that both were
 * registered and in what order.
 */
package del.mod.dlib.fgevents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import del.mod.dlib.TestGame;
import del.mod.dlib.events.DEvent;
import del.mod.dlib.events.DEventManager;
import del.mod.dlib.events.DSubscribeEvent;
import del.mod.dlib.ren.RenEven;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModStartTest {

	public static class Found extends DEvent {
		final List<String> heardBy = new ArrayList<>();
	}

	public static class FolderListener {
		@DSubscribeEvent
		public void on(Found event) {
			event.heardBy.add("folder");
		}
	}

	public static class JarListener {
		@DSubscribeEvent
		public void on(Found event) {
			event.heardBy.add("jar");
		}
	}

	@Test
	void startRegistersTheModsSubscribersOnTheirBuses() throws Exception {
		// The commands come from the Forge bus subscriber, the scan from the mod bus one.
		assertEquals(0, TestGame.run("dlib dbg testRenders false"));
		assertTrue(TestGame.START_LOG.contains("Starting mod search"));
		assertEquals(false, RenEven.enabled);
	}

	@Test
	void setupScanRegistersListedListenersAndGoesOnPastABrokenFileAndAMissingClass() {
		// The broken JSON and the unknown class were both logged during start, yet the scan went
		// on to the two later mods.
		assertTrue(TestGame.START_LOG.contains("com.google.gson.JsonSyntaxException"), TestGame.START_LOG);
		assertTrue(TestGame.START_LOG.contains("java.lang.ClassNotFoundException: no.such.Listener"), TestGame.START_LOG);
		Found event = new Found();
		DEventManager.post(event);
		// The listeners heard the event in the order their mods were given to the launcher, folder
		// first.
		assertEquals(List.of("folder", "jar"), event.heardBy);
	}
}
