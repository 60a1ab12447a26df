/*
 * Drives dlib's commands through TestGame's dispatcher and checks the return code, the feedback
 * and the static fields the commands change in RenEven and DbgHeightmapView. The game and those
 * fields are shared by all tests, so restore puts them back to the values the tests start from
 * after each one.
 */
package del.mod.dlib.fgevents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import del.mod.dlib.TestGame;
import del.mod.dlib.dtl.DbgHeightmapView;
import del.mod.dlib.ren.RenEven;
import del.mod.dlib.types.DColor;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CommandsTest {

	@AfterEach
	void restore() {
		RenEven.enabled = false;
		// The chained assignment sets all six fields to 0.
		RenEven.offsetX = RenEven.offsetY = RenEven.offsetZ = RenEven.rotX = RenEven.rotY = RenEven.rotZ = 0;
		RenEven.scaleX = RenEven.scaleY = RenEven.scaleZ = 1;
		DbgHeightmapView.enabled = false;
		DbgHeightmapView.oceanFloor = DColor.rgb(0f, 0.3f, 0.7f);
		DbgHeightmapView.maxDistanceFromPlayer = 12;
	}

	@Test
	void transformAndSceneCommandsLandInRenEven() throws Exception {
		String[] names = { "offsetX", "offsetY", "offsetZ", "rotX", "rotY", "rotZ", "scaleX", "scaleY", "scaleZ" };
		for (int i = 0; i < names.length; i++) {
			// Each field gets its own value, from offsetX 0.5 up to scaleZ 8.5, and the value is
			// read back by reflection from the public static field of that name.
			assertEquals(0, TestGame.run("dlib _" + names[i] + " " + (i + 0.5f)));
			assertEquals(i + 0.5f, RenEven.class.getField(names[i]).getFloat(null), names[i]);
		}
		assertEquals(0, TestGame.run("dlib dbg testRenders true"));
		assertEquals(true, RenEven.enabled);
		// These setters return 0 and send no feedback.
		assertEquals(List.of(), TestGame.FEEDBACK);
	}

	@Test
	void outOfTypeOrIncompleteInputIsRefusedByTheParser() {
		// A refused parse throws before any command runs: text where a float belongs, a word other
		// than true or false, a missing value, or an unknown literal.
		assertThrows(CommandSyntaxException.class, () -> TestGame.run("dlib _offsetX abc"));
		assertThrows(CommandSyntaxException.class, () -> TestGame.run("dlib dbg testRenders yes"));
		assertThrows(CommandSyntaxException.class, () -> TestGame.run("dlib _offsetX"));
		assertThrows(CommandSyntaxException.class, () -> TestGame.run("dlib nothing 1"));
		// None of the refused commands got as far as changing offsetX.
		assertEquals(0, RenEven.offsetX);
	}

	@Test
	void heightmapSwitchGetAndSet() throws Exception {
		// Reading the switch returns its state as 0 or 1 and reports it in words.
		assertEquals(0, TestGame.run("dlib dbg dbgRender dbgHeightmapRender enabled"));
		assertEquals(List.of("The heightmap debug view is disabled"), TestGame.FEEDBACK);
		assertEquals(1, TestGame.run("dlib dbg dbgRender dbgHeightmapRender enabled true"));
		assertEquals(List.of("The heightmap debug view is now enabled"), TestGame.FEEDBACK);
		assertEquals(true, DbgHeightmapView.enabled);
		assertEquals(1, TestGame.run("dlib dbg dbgRender dbgHeightmapRender enabled"));
	}

	@Test
	void heightmapColourGetAndSet() throws Exception {
		// Reading the colour returns 0 and prints its four components.
		assertEquals(0, TestGame.run("dlib dbg dbgRender dbgHeightmapRender color.oceanFloor"));
		assertEquals(List.of("Heightmap colour oceanFloor is 0.0 0.3 0.7 1.0"), TestGame.FEEDBACK);
		// With three components the alpha becomes 1.0, and setting returns 1.
		assertEquals(1, TestGame.run("dlib dbg dbgRender dbgHeightmapRender color.oceanFloor 0.1 0.2 0.3"));
		assertEquals(DColor.rgba(0.1f, 0.2f, 0.3f, 1f), DbgHeightmapView.oceanFloor);
		assertEquals(List.of("Heightmap colour oceanFloor set to 0.1 0.2 0.3 1.0"), TestGame.FEEDBACK);
		assertEquals(1, TestGame.run("dlib dbg dbgRender dbgHeightmapRender color.oceanFloor 0.1 0.2 0.3 0.4"));
		assertEquals(DColor.rgba(0.1f, 0.2f, 0.3f, 0.4f), DbgHeightmapView.oceanFloor);

		// A component above 1 or below 0, or only two components, is refused by the parser, so the
		// colour set last stays.
		assertThrows(CommandSyntaxException.class, () -> TestGame.run("dlib dbg dbgRender dbgHeightmapRender color.oceanFloor 1.5 0.2 0.3"));
		assertThrows(CommandSyntaxException.class, () -> TestGame.run("dlib dbg dbgRender dbgHeightmapRender color.oceanFloor 0.1 -0.2 0.3"));
		assertThrows(CommandSyntaxException.class, () -> TestGame.run("dlib dbg dbgRender dbgHeightmapRender color.oceanFloor 0.1 0.2"));
		assertEquals(DColor.rgba(0.1f, 0.2f, 0.3f, 0.4f), DbgHeightmapView.oceanFloor);
	}

	@Test
	void heightmapDistanceGetAndSet() throws Exception {
		assertEquals(0, TestGame.run("dlib dbg dbgRender dbgHeightmapRender maxDistanceFromPlayer"));
		assertEquals(List.of("The heightmap debug view reaches 12.0 blocks from the player"), TestGame.FEEDBACK);
		// A negative distance is accepted. This setter returns 0, whereas the colour setter
		// returns 1.
		assertEquals(0, TestGame.run("dlib dbg dbgRender dbgHeightmapRender maxDistanceFromPlayer -3"));
		assertEquals(-3f, DbgHeightmapView.maxDistanceFromPlayer);
		assertEquals(List.of("The heightmap debug view now reaches -3.0 blocks from the player"), TestGame.FEEDBACK);
	}
}
