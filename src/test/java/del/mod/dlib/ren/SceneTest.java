/*
 * Renders frames with the static switches of RenEven and DbgHeightmapView on or off and checks the
 * recorded draws: mode, vertex count, texture, colour and position. Positions are compared with
 * world points shifted by the player's eye point, and restore puts the shared statics back after
 * each test.
 */
package del.mod.dlib.ren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.Tesselator;

import del.mod.dlib.TestGame;
import del.mod.dlib.dtl.DbgHeightmapView;
import del.mod.dlib.types.DColor;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.levelgen.Heightmap;

import org.joml.Vector3f;
import org.joml.Vector4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Frames rendered through the launcher, as the game fires them. */
class SceneTest {

	@AfterEach
	void restore() {
		RenEven.enabled = false;
		RenEven.offsetX = 0;
		DbgHeightmapView.enabled = false;
		DbgHeightmapView.maxDistanceFromPlayer = 12;
		DbgHeightmapView.oceanFloor = DColor.rgb(0f, 0.3f, 0.7f);
	}

	/**
	 * A copy, so the test holds a list of its own.
	 */
	private static List<Tesselator.Draw> frame() {
		return new ArrayList<>(TestGame.frame());
	}

	private static Vector3f eyes() {
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		return new Vector3f((float) player.m_20185_(), (float) (player.m_20186_() + player.m_20192_()), (float) player.m_20189_());
	}

	@Test
	void testSceneIsDrawnOnceAFrameWhileOnAndItsTriangleFollowsTheOffset() {
		assertEquals(List.of(), frame());
		RenEven.enabled = true;
		List<Tesselator.Draw> scene = frame();
		String expected = "TRIANGLES 6912, ".repeat(5) + "TRIANGLES 288, ".repeat(3) + "TRIANGLES 12, TRIANGLES 6, QUADS 8, "
				+ "TRIANGLE_FAN 18, TRIANGLE_FAN 18, " + "TRIANGLES 72, ".repeat(30);
		// Each draw becomes its mode and vertex count, so the order and number of all 43 draws are
		// checked.
		assertEquals(expected, scene.stream().map(d -> d.mode() + " " + d.vertices().size() + ", ").collect(Collectors.joining()));
		// Index 8 is the TRIANGLES 12 draw; its texture is what shader slot 0 held when that draw
		// ended.
		assertEquals("minecraft:textures/item/diamond_hoe.png", scene.get(8).texture().toString());

		// The triangle's first corner (0, 150, 0), seen from the player's eyes.
		Vector3f corner = scene.get(9).vertices().get(0).pos();
		assertEquals(0, corner.distance(new Vector3f(0, 150, 0).sub(eyes())), 1e-4);
		RenEven.offsetX = 2.5f;
		Vector3f moved = frame().get(9).vertices().get(0).pos();
		// Copied because JOML's add changes the vector it is called on, which would alter corner
		// itself.
		assertEquals(0, moved.distance(new Vector3f(corner).add(2.5f, 0, 0)), 1e-4);
	}

	@Test
	void heightmapsAreDrawnWithinTheDistanceAtTheLevelsHeightsInTheirColours() {
		DbgHeightmapView.maxDistanceFromPlayer = 2;
		assertEquals(List.of(), frame());
		DbgHeightmapView.enabled = true;
		DbgHeightmapView.oceanFloor = DColor.rgba(0.1f, 0.2f, 0.3f, 0.4f);
		// Listed in Heightmap.Types order, since the loop below picks from it by ordinal.
		DColor[] colours = { DbgHeightmapView.worldSurfaceWg, DbgHeightmapView.worldSurface, DbgHeightmapView.oceanFloorWg,
				DbgHeightmapView.oceanFloor, DbgHeightmapView.motionBlocking, DbgHeightmapView.motionBlockingNoLeaves };
		List<Tesselator.Draw> quads = frame();

		// The player stands at (0.5, 0.5): 13 column centres lie within 2 of it.
		assertEquals(6 * 13, quads.size());
		for (int i = 0; i < quads.size(); i++) {
			// Draws come 13 to a type in enum order, so draw 14 falls to the second type.
			Heightmap.Types type = Heightmap.Types.values()[i / 13];
			DColor c = colours[type.ordinal()];
			Tesselator.Draw quad = quads.get(i);
			Vector3f corner = new Vector3f(quad.vertices().get(0).pos()).add(eyes());
			int x = Math.round(corner.x), z = Math.round(corner.z);
			assertTrue(Math.hypot(x, z) <= 2, x + " " + z);
			assertEquals(Minecraft.m_91087_().f_91073_.m_6924_(type, x, z), corner.y, 1e-3);
			assertEquals(new Vector4f(c.r(), c.g(), c.b(), c.a()), quad.vertices().get(0).color());
			// The third vertex sits one block further in x and z at the same height, so each quad
			// covers exactly one column.
			assertEquals(new Vector3f(x + 1, corner.y, z + 1), new Vector3f(quad.vertices().get(2).pos()).add(eyes()).round());
		}
	}
}
