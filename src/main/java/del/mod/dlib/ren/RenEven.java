/*
 * Draws a fixed showcase of test shapes after particles in each client frame while enabled is set:
 * five patterned spheres, three cylinders, a textured quad, a triangle, a flat quad, a circle and
 * a red tube that follows a smooth path. It copies one world-to-view matrix per frame and passes
 * it to every Renders call, and each shape gets its own RenderOptions chain. The public static
 * offset, rotation and scale fields let other code move the quad and triangle at runtime.
 */
package del.mod.dlib.ren;

import com.mojang.blaze3d.vertex.PoseStack;

import del.mod.dlib.types.DColor;
import del.mod.dlib.types.SmoothPath;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Registered on the Forge event bus for the client side only, so onRenderLevel receives every
 * RenderLevelStageEvent without manual registration.
 */
@Mod.EventBusSubscriber(modid = "dlib", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RenEven 
{
	/**
	 * Master switch, off by default; while false the handler returns at once and nothing is drawn.
	 */
	public static boolean enabled = false;
	/**
	 * Rebuilt from scratch on every rendered frame, so any value other code stores here is
	 * replaced at the next frame.
	 */
	public static SmoothPath path1;

	@SubscribeEvent
	public static void onRenderLevel(RenderLevelStageEvent event)
	{
		// The event fires once per render stage, so without the stage check the whole scene would
		// be drawn several times per frame.
		if(!enabled) return;
		if(event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES)
			return;
		
		PoseStack poseStack = event.getPoseStack();
		Camera camera = event.getCamera();
		double camX = camera.m_90583_().f_82479_;
		double camY = camera.m_90583_().f_82480_;
		double camZ = camera.m_90583_().f_82481_;
		
		// The negated camera coordinates are applied to the pose stack before its matrix is copied
		// into mat, so the copy carries that shift for shapes given in world coordinates; the call
		// before the flush closes this bracket.
		poseStack.m_85836_();
		poseStack.m_85837_(-camX, -camY, -camZ);

		float partialTicks = event.getPartialTick();
		// A copy, so later pose-stack changes do not alter the matrix already handed to the
		// Renders calls.
		Matrix4f mat = new Matrix4f(poseStack.m_85850_().m_252922_());
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		assert player != null;

		Renders.getSmoothedPlayerPos(player, partialTicks);
		Renders.getSmoothedPlayerEyePos(player, partialTicks);

		// Five spheres 12 units apart on x, differing only in pattern name and sharing seed 50 and
		// the same three colors. Stripe counts are set before withColorsSphere, which passes this
		// options object to the colour generator.
		Renders.renderSphereColor(
			mat,
			new Vec3(30, 150, 0),
			3f,
			new RenderOptions()
				.withHorizontalStripes(24)
				.withVerticalStripes(24)
				.withColorsSphere("vertical", 50, DColor.rgb(1, 0, 0), DColor.rgb(0, 1, 0), DColor.rgb(0, 0, 1))
		);
		Renders.renderSphereColor(
			mat,
			new Vec3(42, 150, 0),
			3f,
			new RenderOptions()
				.withHorizontalStripes(24)
				.withVerticalStripes(24)
				.withColorsSphere("horizontal", 50, DColor.rgb(1, 0, 0), DColor.rgb(0, 1, 0), DColor.rgb(0, 0, 1))
		);
		Renders.renderSphereColor(
			mat,
			new Vec3(54, 150, 0),
			3f,
			new RenderOptions()
				.withHorizontalStripes(24)
				.withVerticalStripes(24)
				.withColorsSphere("random", 50, DColor.rgb(1, 0, 0), DColor.rgb(0, 1, 0), DColor.rgb(0, 0, 1))
		);
		Renders.renderSphereColor(
			mat,
			new Vec3(66, 150, 0),
			3f,
			new RenderOptions()
				.withHorizontalStripes(24)
				.withVerticalStripes(24)
				.withColorsSphere("diagonal", 50, DColor.rgb(1, 0, 0), DColor.rgb(0, 1, 0), DColor.rgb(0, 0, 1))
		);
		Renders.renderSphereColor(
			mat,
			new Vec3(78, 150, 0),
			3f,
			new RenderOptions()
				.withHorizontalStripes(24)
				.withVerticalStripes(24)
				.withColorsSphere("diagonal_inv", 50, DColor.rgb(1, 0, 0), DColor.rgb(0, 1, 0), DColor.rgb(0, 0, 1))
		);

		// Three cylinders 10 units apart: one plain colour, one built from six colours, one from
		// four that alternate black and white.
		Renders.renderCylinderColor(mat, new Vec3(90, 150, 0), 
			new RenderOptions()
				.withHeight(4)
				.withRadius(2.5f)
				.withSegments(12)
				.withColor(DColor.rgb(0.8f, 1, 0))
		);
		Renders.renderCylinderColor(
			mat,
			new Vec3(100, 150, 0),
			new RenderOptions()
				.withHeight(4)
				.withRadius(2.5f)
				.withSegments(12)
				.withColorsCylinderGradient6(
					DColor.rgb(1, 0, 0),  
					DColor.rgb(0, 1, 0),  
					DColor.rgb(1, 0, 0.5f),  
					DColor.rgb(1, 1, 0.5f),  
					DColor.rgb(1, 0, 1),  
					DColor.rgb(0, 1, 1)
				)
		);
		Renders.renderCylinderColor(
			mat,
			new Vec3(110, 150, 0),
			new RenderOptions()
				.withHeight(4)
				.withRadius(2.5f)
				.withSegments(12)
				.withColorsCylinderGradient4(
					DColor.rgb(0, 0, 0),  
					DColor.rgb(1, 1, 1),  
					DColor.rgb(0, 0, 0),  
					DColor.rgb(1, 1, 1)
				)
		);


		// The textured quad and the triangle both pivot at (0, 150, 0) and take their offset,
		// rotation and scale from the static fields. With the defaults (offset 0, rotation 0,
		// scale 1) they draw exactly at the given corners.
		Renders.renderQuadTexture(
			mat,
			new Vec3(15, 150, 0),
			new Vec3(15, 150, 5),
			new Vec3(15, 155, 5),
			new Vec3(15, 155, 0),
			new RenderOptions()
				.withOffset(new Vec3(offsetX, offsetY, offsetZ))
				.withRotationDegrees(rotX, rotY, rotZ)
				.withScale(new Vec3(scaleX, scaleY, scaleZ))
				.withPivot(new Vec3(0, 150, 0))
				.withTexture(ResourceLocation.withDefaultNamespace("textures/item/diamond_hoe.png"))
		);

		Renders.renderTriangleColor(
			mat,
			new Vec3(0, 150, 0),
			new Vec3(5, 150, 0),
			new Vec3(0, 155, 0),
			new RenderOptions()
				.withColor(DColor.rgb(1, 0, 0))
				.withOffset(new Vec3(offsetX, offsetY, offsetZ))
				.withRotationDegrees(rotX, rotY, rotZ)
				.withScale(new Vec3(scaleX, scaleY, scaleZ))
				.withPivot(new Vec3(0, 150, 0))
		);
		Renders.renderQuadColor(
			mat,
			new Vec3(125, 150, 0),
			new Vec3(125, 150, 5),
			new Vec3(125, 155, 5),
			new Vec3(125, 155, 0),
			new RenderOptions()
				.withColor(DColor.rgba(0.5f, 0.5f, 0.5f, 0.9f))
		);
		// Pivot and offset are both set to (132, 150, 0).
		Renders.renderCircle2DColor(
			mat,
			new RenderOptions()
				.withRadius(2)
				.withPivot(132, 150, 0)
				.withOffset(132, 150, 0)
				.withColor(DColor.rgb(0, 0, 0))
				.withSegments(16)
			);

		// Four keys at times 0, 10, 20 and 30, each with a position and a zero vector.
		path1 = new SmoothPath();
		path1.add(0.0, new Vector3f(0, 63, 0), new Vector3f());
		path1.add(10.0, new Vector3f(0, 93, 0), new Vector3f());
		path1.add(20.0, new Vector3f(0, 120, 20), new Vector3f());
		path1.add(30.0, new Vector3f(0, 180, 70), new Vector3f());

		// Samples the path at whole times 0 through 30 and draws one segment between each pair of
		// neighbouring samples, 30 segments in all.
		for (int i = 0; i < 30; i++) 
		{
			Vector3f a = path1.getPosition(i);
			Vector3f b = path1.getPosition(i + 1);

			// With a = (0, 63, 0) and b = (0, 64, 0), the segment has height 1, centre (0, 63.5,
			// 0) and direction (0, 1, 0). If a equals b, the normalized direction has no length
			// and the resulting rotation is undefined.
			float height = a.distance(b);
			Vector3f center = new Vector3f(a).add(b).mul(0.5f);
			Vector3f dir = new Vector3f(b).sub(a).normalize();

			Quaternionf q = new Quaternionf();
			// The cylinder is taken to stand along +Y, so this rotation turns its axis onto the
			// segment direction; for a straight-up segment it stays the identity.
			q.rotationTo(new Vector3f(0, 1, 0), dir); // Rotate Y-axis to match direction

			Vector3f euler = new Vector3f();
			q.getEulerAnglesXYZ(euler); // In radians

			// RenderOptions takes rotation in degrees, while JOML returns Euler angles in radians.
			Vector3f rotDegrees = new Vector3f(
				(float) Math.toDegrees(euler.x),
				(float) Math.toDegrees(euler.y),
				(float) Math.toDegrees(euler.z)
			);

			Renders.renderCylinderColor(
				mat,
				new Vec3(center),
				new RenderOptions()
					.withColor(DColor.rgb(1, 0, 0))
					.withRadius(0.1f)
					.withSegments(3)
					.withHeight(height)
					.withPivot(new Vec3(center))
					.withRotationDegrees(new Vec3(rotDegrees)) // In degrees in X, Y, Z
			);
		}

		bufferSource.m_109911_();
		poseStack.m_85849_();
	}

	/**
	 * Read each frame by the textured quad and the triangle; changing them moves those two shapes
	 * on the next frame.
	 */
	public static float offsetX = 0, offsetY = 0, offsetZ = 0;
	public static float rotX = 0, rotY = 0, rotZ = 0;
	public static float scaleX = 1, scaleY = 1, scaleZ = 1;
}
