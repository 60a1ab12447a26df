/*
 * Tests the Renders shape functions by running each draw through the tesselator, capturing the
 * draws it records and checking the vertices. The checks cover the count per side, colours, the
 * winding of back faces, positions on the shape, transforms, argument checks, and the colour list
 * generators for spheres and cylinders. The static block fills SHAPES and PER_SIDE together, so
 * every loop over shapes uses the sizes chosen there, and each test supplies only the face and
 * colour options. draw clears the drawn list before it runs, so each capture holds only that
 * call's draws.
 */
package del.mod.dlib.ren;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import del.mod.dlib.types.DColor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class RendersTest {

	/**
	 * The identity matrix, so vertices stay in the shape's own space unless a test gives a base
	 * matrix.
	 */
	private static final Matrix4f I = new Matrix4f();
	private static final DColor RED = DColor.rgb(1, 0, 0);
	/**
	 * R has the same value as RED, so a check that expects RED also accepts R.
	 */
	private static final DColor R = DColor.rgb(1, 0, 0), G = DColor.rgb(0, 1, 0), B = DColor.rgb(0, 0, 1);
	/**
	 * The corners of the unit square in the z = 0 plane, in order around it.
	 */
	private static final Vec3 A = new Vec3(0, 0, 0), BX = new Vec3(1, 0, 0), C = new Vec3(1, 1, 0), D = new Vec3(0, 1, 0);
	private static final Vec3 CENTRE = new Vec3(5, 5, 5);
	private static final ResourceLocation TEXTURE = new ResourceLocation("test", "textures/t.png");

	/** Each shape, set up on the options it is handed, and how many vertices one side gives. */
	private static final Map<String, Consumer<RenderOptions>> SHAPES = new LinkedHashMap<>();
	private static final Map<String, Integer> PER_SIDE = new LinkedHashMap<>();

	static {
		// Per-side counts: a triangle gives 3 and a quad 4, while the textured quad gives 6, which
		// the tests read as two triangles.
		shape("triangle", 3, o -> Renders.renderTriangleColor(I, A, BX, C, o));
		shape("quad", 4, o -> Renders.renderQuadColor(I, A, BX, C, D, o));
		shape("quadTexture", 6, o -> Renders.renderQuadTexture(I, A, BX, C, D, o.withTexture(TEXTURE)));
		// 2 by 3 cells of 6 vertices give 36. The cylinder's 3 segments give 12 each. The circle's
		// 4 segments give 6: the centre, 4 ring points and the first point repeated to close the
		// ring. The torus's 3 by 3 cells of 6 give 54.
		shape("sphere", 2 * 3 * 6, o -> Renders.renderSphereColor(I, CENTRE, 1, o.withHorizontalStripes(2).withVerticalStripes(3)));
		shape("cylinder", 3 * 12, o -> Renders.renderCylinderColor(I, CENTRE, o.withSegments(3).withRadius(1).withHeight(2)));
		shape("circle", 6, o -> Renders.renderCircle2DColor(I, o.withSegments(4).withRadius(1).withOffset(CENTRE)));
		shape("torus", 3 * 3 * 6, o -> Renders.renderTorus(I, o.withSegments(3).withHorizontalStripes(3).withRadius(2).withMinorRadius(0.5f).withOffset(CENTRE)));
	}

	private static void shape(String name, int perSide, Consumer<RenderOptions> draw) {
		SHAPES.put(name, draw);
		PER_SIDE.put(name, perSide);
	}

	private static List<Tesselator.Draw> draw(Executable draw) {
		Tesselator.m_85913_().drawn.clear();
		try {
			draw.execute();
		} catch (Throwable e) {
			// Wraps the checked Throwable so that Executable lambdas can be used where no
			// exception may escape.
			throw new AssertionError(e);
		}
		// Copied because the next draw call clears the shared list.
		return new ArrayList<>(Tesselator.m_85913_().drawn);
	}

	private static List<BufferBuilder.Vertex> vertices(String shape, RenderOptions options) {
		return draw(() -> SHAPES.get(shape).accept(options)).stream().flatMap(d -> d.vertices().stream()).toList();
	}

	/**
	 * Single-colour red, with only the face flags varying.
	 */
	private static RenderOptions sides(boolean front, boolean back) {
		return new RenderOptions().withColor(RED).withRenderFrontFaces(front).withRenderBackFaces(back);
	}

	private static Vector4f rgba(DColor c) {
		return new Vector4f(c.r(), c.g(), c.b(), c.a());
	}

	/** A triangle as its corners in winding order, turned to start at the smallest corner. */
	private static String triangle(Vector3f a, Vector3f b, Vector3f c, boolean reversed) {
		// Swapping b and c reverses the winding. Rotating so that the smallest corner string comes
		// first gives each triangle one canonical form: for example "b a c" becomes "a c b",
		// whichever corner it started from.
		List<String> corners = new ArrayList<>(List.of(a.toString(), (reversed ? c : b).toString(), (reversed ? b : c).toString()));
		Collections.rotate(corners, -corners.indexOf(Collections.min(corners)));
		return String.join(" ", corners);
	}

	private static List<String> triangles(List<BufferBuilder.Vertex> vs, boolean reversed) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < vs.size(); i += 3) out.add(triangle(vs.get(i).pos(), vs.get(i + 1).pos(), vs.get(i + 2).pos(), reversed));
		// Sorted so that the order in which the triangles were emitted does not matter.
		Collections.sort(out);
		return out;
	}

	private static Vector3f normal(List<BufferBuilder.Vertex> vs, int i) {
		Vector3f a = vs.get(i).pos();
		// The cross product (b - a) x (c - a) changes sign when the winding is reversed.
		return new Vector3f(vs.get(i + 1).pos()).sub(a).cross(new Vector3f(vs.get(i + 2).pos()).sub(a));
	}

	@Test
	void eachSideOnItsOwnFlagInTheOptionsColour() {
		for (String shape : SHAPES.keySet()) {
			int n = PER_SIDE.get(shape);
			// Each flag alone gives one side's count, and both flags together give twice that.
			assertEquals(n, vertices(shape, sides(true, false)).size(), shape);
			assertEquals(n, vertices(shape, sides(false, true)).size(), shape);
			List<BufferBuilder.Vertex> both = vertices(shape, sides(true, true));
			assertEquals(2 * n, both.size(), shape);
			for (BufferBuilder.Vertex v : both) {
				// The textured quad carries uv coordinates in place of a colour.
				if (shape.equals("quadTexture")) assertNotNull(v.uv());
				else assertEquals(rgba(RED), v.color(), shape);
			}
		}
		Tesselator.Draw textured = draw(() -> SHAPES.get("quadTexture").accept(sides(true, true))).get(0);
		assertEquals(TEXTURE, textured.texture());
		assertEquals("position_tex", textured.shader().name());
		// The circle, with both sides on, comes out as two separate draws.
		assertEquals(2, draw(() -> SHAPES.get("circle").accept(sides(true, true))).size());
	}

	@Test
	void backFacesAreTheFrontOnesWithTheWindingReversed() {
		for (String shape : List.of("triangle", "quadTexture", "sphere", "cylinder")) {
			List<BufferBuilder.Vertex> front = vertices(shape, sides(true, false));
			List<BufferBuilder.Vertex> back = vertices(shape, sides(false, true));
			// The back triangles, read as given, match the front triangles read with b and c
			// swapped: the same triangles with the winding reversed.
			assertEquals(triangles(front, true), triangles(back, false), shape);
		}
		// The torus splits each cell along the other diagonal for its back: each back triangle
		// faces away from the front one in the same place.
		List<BufferBuilder.Vertex> front = vertices("torus", sides(true, false));
		List<BufferBuilder.Vertex> back = vertices("torus", sides(false, true));
		for (int i = 0; i < front.size(); i += 3) {
			// A negative dot product means the two normals point away from each other.
			assertTrue(normal(front, i).dot(normal(back, i)) < 0, "torus " + i);
		}
		List<BufferBuilder.Vertex> quadFront = vertices("quad", sides(true, false));
		List<BufferBuilder.Vertex> quadBack = new ArrayList<>(vertices("quad", sides(false, true)));
		Collections.reverse(quadBack);
		// The quad's back is its front vertex list reversed, going A B C D to D C B A.
		assertEquals(quadFront, quadBack);
		List<BufferBuilder.Vertex> fanFront = vertices("circle", sides(true, false));
		List<BufferBuilder.Vertex> fanBack = new ArrayList<>(vertices("circle", sides(false, true)));
		// The fan's back keeps the centre first and reverses the ring after it.
		Collections.reverse(fanBack.subList(1, fanBack.size()));
		assertEquals(fanFront, fanBack);
	}

	@Test
	void verticesLieOnTheShape() {
		Vector3f centre = CENTRE.m_252839_();
		// Every sphere vertex lies at radius 1 from CENTRE.
		for (BufferBuilder.Vertex v : vertices("sphere", sides(true, true))) assertEquals(1, v.pos().distance(centre), 1e-5);
		for (BufferBuilder.Vertex v : vertices("cylinder", sides(true, true))) {
			// Height 2 centred at y 5 puts each vertex at y 4 or 6, at a horizontal distance of 0
			// (a cap centre) or 1 (the rim).
			assertEquals(1, Math.abs(v.pos().y - 5), 1e-5);
			float r = new Vector3f(v.pos()).sub(centre).mul(1, 0, 1).length();
			assertTrue(Math.abs(r) < 1e-5 || Math.abs(r - 1) < 1e-5, "" + r);
		}
		List<BufferBuilder.Vertex> circle = vertices("circle", sides(true, false));
		assertEquals(centre, circle.get(0).pos());
		// The first circle vertex is the centre, and the rest lie at radius 1.
		for (BufferBuilder.Vertex v : circle.subList(1, circle.size())) assertEquals(1, v.pos().distance(centre), 1e-5);
		for (BufferBuilder.Vertex v : vertices("torus", sides(true, true))) {
			Vector3f flat = new Vector3f(v.pos()).sub(centre).mul(1, 0, 1);
			// Flattening to the y plane and scaling to length 2 gives the nearest point on the
			// main ring, and each vertex lies at the minor radius 0.5 from that point.
			Vector3f ringPoint = flat.normalize(2).add(centre);
			assertEquals(0.5, v.pos().distance(ringPoint), 1e-5);
		}
	}

	@Test
	void theOptionsTransformAndTheBaseMatrixApplyToEveryVertex() {
		Matrix4f base = new Matrix4f().translation(10, 0, 0);
		RenderOptions options = sides(true, false).withOffset(0, 2, 0).withRotationDegrees(0, 0, 90).withScale(2).withPivot(1, 0, 0);
		List<BufferBuilder.Vertex> turned = draw(() -> Renders.renderTriangleColor(base, A, BX, C, options)).get(0).vertices();
		// (1,1,0) about pivot (1,0,0): scaled to (1,2,0), turned to (-1,0,0), then (10,2,0) further.
		assertEquals(0, turned.get(2).pos().distance(9, 2, 0), 1e-5);
		// BX (1,0,0) is the pivot, so the scale and the turn leave it in place: (1,0,0) + (0,2,0)
		// + (10,0,0) = (11,2,0).
		assertEquals(0, turned.get(1).pos().distance(11, 2, 0), 1e-5);
	}

	@Test
	void multiColourFollowsTheVertexStream() {
		RenderOptions three = sides(true, true).withUseMultiColor(true).withColors(R, G, B);
		List<BufferBuilder.Vertex> tri = vertices("triangle", three);
		// The back reuses the colours with the last two swapped, because each colour stays with
		// its vertex as the winding is reversed.
		assertEquals(List.of(rgba(R), rgba(G), rgba(B), rgba(R), rgba(B), rgba(G)), tri.stream().map(BufferBuilder.Vertex::color).toList());
		List<BufferBuilder.Vertex> quad = vertices("quad", sides(true, true).withUseMultiColor(true).withColors(new DColor[] { R, G, B, RED }));
		// With four colours, the quad's back is the front's colours in reverse.
		assertEquals(List.of(rgba(R), rgba(G), rgba(B), rgba(RED), rgba(RED), rgba(B), rgba(G), rgba(R)), quad.stream().map(BufferBuilder.Vertex::color).toList());

		for (String shape : List.of("sphere", "cylinder", "circle", "torus")) {
			int length = switch (shape) {
				// Colour slots cover both sides: 12 per cell for the sphere and torus, and 3 * 12
				// * 2 for the cylinder. The circle takes only its 5 distinct points.
				case "sphere" -> 2 * 3 * 12;
				case "cylinder" -> 3 * 12 * 2;
				case "circle" -> 5;
				default -> 3 * 3 * 12;
			};
			DColor[] colours = new DColor[length];
			// Red i / 1000 makes every slot distinct, so a mismatch names the slot it came from.
			for (int i = 0; i < length; i++) colours[i] = DColor.rgba(i / 1000f, 0, 0, 1);
			List<BufferBuilder.Vertex> vs = vertices(shape, sides(true, true).withUseMultiColor(true).withColors(colours));
			for (int i = 0; i < vs.size(); i++) {
				// The circle's closing ring vertex reuses the first ring colour, each side starting at its centre.
				int ring = (i % 6) == 0 ? 0 : i < 6 ? (i - 1) % 4 + 1 : (4 - (i - 7)) % 4 + 1;
				assertEquals(rgba(colours[shape.equals("circle") ? ring : i]), vs.get(i).color(), shape + " " + i);
			}
		}
	}

	@Test
	void argumentChecksThrowAsWritten() {
		RenderOptions multi = new RenderOptions().withUseMultiColor(true);
		List<Executable> refused = new ArrayList<>();
		for (String shape : SHAPES.keySet()) {
			if (shape.equals("quadTexture")) continue;
			// Each untextured shape refuses options left at their defaults, and refuses two
			// colours in multi-colour mode.
			refused.add(() -> SHAPES.get(shape).accept(new RenderOptions()));
			refused.add(() -> SHAPES.get(shape).accept(new RenderOptions().withUseMultiColor(true).withColors(new DColor[] { R, G })));
		}
		refused.add(() -> Renders.renderTriangleColor(I, A, BX, C, new RenderOptions().withUseMultiColor(true).withColors(new DColor[] { R, G, B, R })));
		// Each limit just under what the shapes above use: 2 segments or 2 stripes, a radius of 0
		// or a height of 0.
		refused.add(() -> Renders.renderCylinderColor(I, CENTRE, sides(true, true).withSegments(2).withRadius(1).withHeight(1)));
		refused.add(() -> Renders.renderCylinderColor(I, CENTRE, sides(true, true).withSegments(3).withRadius(0).withHeight(1)));
		refused.add(() -> Renders.renderCylinderColor(I, CENTRE, sides(true, true).withSegments(3).withRadius(1).withHeight(0)));
		refused.add(() -> Renders.renderCircle2DColor(I, sides(true, true).withSegments(2).withRadius(1)));
		refused.add(() -> Renders.renderCircle2DColor(I, sides(true, true).withSegments(3).withRadius(0)));
		refused.add(() -> Renders.renderTorus(I, sides(true, true).withSegments(2).withHorizontalStripes(3).withRadius(2).withMinorRadius(1)));
		refused.add(() -> Renders.renderTorus(I, sides(true, true).withSegments(3).withHorizontalStripes(2).withRadius(2).withMinorRadius(1)));
		refused.add(() -> Renders.renderTorus(I, sides(true, true).withSegments(3).withHorizontalStripes(3).withRadius(0).withMinorRadius(1)));
		refused.add(() -> Renders.renderTorus(I, sides(true, true).withSegments(3).withHorizontalStripes(3).withRadius(2).withMinorRadius(0)));
		for (Executable e : refused) assertThrows(IllegalArgumentException.class, e);

		// Extra triangle colours pass only while warnings are ignored.
		Renders.ignoreWarningExceptions = true;
		try {
			assertEquals(3, draw(() -> Renders.renderTriangleColor(I, A, BX, C, sides(true, false).withUseMultiColor(true).withColors(new DColor[] { R, G, B, R }))).get(0).vertices().size());
		} finally {
			// Reset in finally so that a failure here cannot leave warnings ignored for later
			// tests.
			Renders.ignoreWarningExceptions = false;
		}
		// A quad takes four colours or more.
		assertEquals(8, draw(() -> Renders.renderQuadColor(I, A, BX, C, D, multi.withColors(new DColor[] { R, G, B, R, G }))).get(0).vertices().size());
	}

	@Test
	void spherePatterns() {
		DColor[] base = { R, G, B };
		RenderOptions options = new RenderOptions().withHorizontalStripes(2).withVerticalStripes(4);
		// Two rows of four cells, with each array giving a base index per cell, row by row. In
		// DIAGONAL_INV row 1 column 1 takes index 0, and my_diagonal yields the same layout as
		// vertical.
		Map<String, int[]> expected = Map.of(
				"vertical", new int[] { 0, 1, 2, 0, 0, 1, 2, 0 },
				"horizontal", new int[] { 0, 0, 0, 0, 1, 1, 1, 1 },
				"diagonal", new int[] { 0, 1, 2, 0, 1, 2, 0, 1 },
				"DIAGONAL_INV", new int[] { 0, 2, 1, 0, 1, 0, 2, 1 },
				"my_diagonal", new int[] { 0, 1, 2, 0, 0, 1, 2, 0 });
		for (Map.Entry<String, int[]> pattern : expected.entrySet()) {
			DColor[] colours = Renders.generateColorListSphere(base, pattern.getKey(), options, 0);
			// 8 cells of 12 slots each, as each cell's six vertices are counted once per side.
			assertEquals(8 * 12, colours.length);
			for (int cell = 0; cell < 8; cell++) {
				for (int k = 0; k < 12; k++) assertEquals(base[pattern.getValue()[cell]], colours[cell * 12 + k], pattern.getKey() + " " + cell);
			}
		}
		DColor[] random = Renders.generateColorListSphere(base, "random", options, 50);
		// With the same seed, "random" and "vertical random" give the same colours.
		assertArrayEquals(random, Renders.generateColorListSphere(base, "vertical random", options, 50));
		assertTrue(Arrays.asList(base).containsAll(Arrays.asList(random)));
		// With no face drawn the list is empty.
		assertEquals(0, Renders.generateColorListSphere(base, "vertical", new RenderOptions().withRenderFrontFaces(false).withRenderBackFaces(false), 0).length);

		RenderOptions withColours = new RenderOptions().withHorizontalStripes(2).withVerticalStripes(4).withColorsSphere("horizontal", 0, base);
		// Setting the sphere colours also switches multi-colour on.
		assertTrue(withColours.useMultiColor);
		assertEquals(8 * 12, draw(() -> Renders.renderSphereColor(I, CENTRE, 1, withColours)).get(0).vertices().size());

		assertThrows(IllegalArgumentException.class, () -> Renders.generateColorListSphere(new DColor[0], "vertical", options, 0));
		assertThrows(IllegalArgumentException.class, () -> Renders.generateColorListSphere(null, "vertical", options, 0));
		assertThrows(IllegalArgumentException.class, () -> Renders.generateColorListSphere(base, null, options, 0));
	}

	@Test
	void cylinderGradientAndTheFourToSixExpansion() {
		DColor[] six = new DColor[6];
		// Distinct red values from 0.0 to 0.5 tell the six inputs apart.
		for (int i = 0; i < 6; i++) six[i] = DColor.rgb(i / 10f, 0, 0);
		RenderOptions options = new RenderOptions().withSegments(3);
		DColor[] colours = Renders.generateCylinderColors(six, options);
		// Slots 0..35 hold the sides at 12 per segment, 36..53 the top cap and 54..71 the bottom
		// cap, at 6 per segment each.
		assertEquals(3 * 12 * 2, colours.length);
		// Side bottom 2, side top 3; the caps: top centre 5 and edges 4, bottom centre 0 and edges 1.
		int[] segment = { 2, 3, 3, 2, 3, 2, 2, 3, 3, 2, 2, 3 };
		for (int s = 0; s < 3; s++) {
			for (int k = 0; k < 12; k++) assertEquals(six[segment[k]], colours[s * 12 + k]);
		}
		int[] caps = { 5, 4, 4, 5, 4, 4, 0, 1, 1, 0, 1, 1 };
		for (int s = 0; s < 3; s++) {
			for (int k = 0; k < 6; k++) {
				assertEquals(six[caps[k]], colours[36 + s * 6 + k]);
				assertEquals(six[caps[6 + k]], colours[54 + s * 6 + k]);
			}
		}
		// Already in multi-colour mode, slot k takes base colour (k + 1) % 6.
		DColor[] cycled = Renders.generateCylinderColors(six, new RenderOptions().withSegments(3).withUseMultiColor(true));
		for (int k = 0; k < 72; k++) assertEquals(six[(k + 1) % 6], cycled[k]);

		RenderOptions four = new RenderOptions().withSegments(3).withColorsCylinderGradient4(six[0], six[1], six[2], six[3]);
		assertTrue(four.useMultiColor);
		// Gradient4 doubles the middle two colours to make six and switches multi-colour on.
		assertArrayEquals(Renders.generateCylinderColors(new DColor[] { six[0], six[1], six[1], six[2], six[2], six[3] }, options), four.colors);
		// Gradient6 gives the same list as the generator with options that are not in multi-colour
		// mode.
		assertArrayEquals(colours, new RenderOptions().withSegments(3).withColorsCylinderGradient6(six).colors);

		// Gradient4 refuses six colours, the generator refuses five, and it also refuses fewer
		// than 3 segments.
		assertThrows(IllegalArgumentException.class, () -> new RenderOptions().withSegments(3).withColorsCylinderGradient4(six));
		assertThrows(IllegalArgumentException.class, () -> Renders.generateCylinderColors(Arrays.copyOf(six, 5), options));
		assertThrows(IllegalArgumentException.class, () -> Renders.generateCylinderColors(six, new RenderOptions().withSegments(2)));
	}
}
