package del.mod.dlib.dtl;

import com.mojang.blaze3d.vertex.PoseStack;

import del.mod.dlib.ren.RenderOptions;
import del.mod.dlib.ren.Renders;
import del.mod.dlib.types.DColor;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Client-only listener on the Forge bus. While enabled, it draws each heightmap around the player
 * every frame.
 */
@Mod.EventBusSubscriber(modid = "dlib", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DbgHeightmapView {

	/**
	 * Off by default.
	 */
	public static boolean enabled = false;

	/**
	 * Public mutable statics shared by all users. Each Wg color is a darker shade of its plain
	 * counterpart.
	 */
	public static DColor worldSurfaceWg = DColor.rgb(0.2f, 0.6f, 0.2f);
	public static DColor worldSurface = DColor.rgb(0.3f, 0.7f, 0.3f);
	public static DColor oceanFloorWg = DColor.rgb(0f, 0.2f, 0.5f);
	public static DColor oceanFloor = DColor.rgb(0f, 0.3f, 0.7f);
	public static DColor motionBlocking = DColor.rgb(0.5f, 0.35f, 0.1f);
	public static DColor motionBlockingNoLeaves = DColor.rgb(0.4f, 0.3f, 0.1f);

	public static float maxDistanceFromPlayer = 12;

	/**
	 * For every heightmap type, a flat one-block quad in its colour on each column whose centre
	 * lies within maxDistanceFromPlayer of the player, at the height the client level gives.
	 */
	@SubscribeEvent
	public static void onRenderLevel(RenderLevelStageEvent event)
	{
		if(!enabled) return;
		// Drawn at one stage only, as RenEven does, so the view is drawn once a frame.
		if(event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES)
			return;

		PoseStack poseStack = event.getPoseStack();
		Camera camera = event.getCamera();
		poseStack.m_85836_();
		poseStack.m_85837_(-camera.m_90583_().f_82479_, -camera.m_90583_().f_82480_, -camera.m_90583_().f_82481_);
		Matrix4f mat = new Matrix4f(poseStack.m_85850_().m_252922_());

		ClientLevel level = Minecraft.m_91087_().f_91073_;
		Vec3 playerPos = Renders.getSmoothedPlayerPos(Minecraft.m_91087_().f_91074_, event.getPartialTick());
		int reach = (int) Math.ceil(maxDistanceFromPlayer);
		int playerX = (int) Math.floor(playerPos.f_82479_);
		int playerZ = (int) Math.floor(playerPos.f_82481_);

		for (Heightmap.Types type : Heightmap.Types.values()) {
			RenderOptions options = new RenderOptions().withColor(switch (type) {
				case WORLD_SURFACE_WG -> worldSurfaceWg;
				case WORLD_SURFACE -> worldSurface;
				case OCEAN_FLOOR_WG -> oceanFloorWg;
				case OCEAN_FLOOR -> oceanFloor;
				case MOTION_BLOCKING -> motionBlocking;
				case MOTION_BLOCKING_NO_LEAVES -> motionBlockingNoLeaves;
			});
			for (int x = playerX - reach; x <= playerX + reach; x++) {
				for (int z = playerZ - reach; z <= playerZ + reach; z++) {
					if (Math.hypot(x + 0.5 - playerPos.f_82479_, z + 0.5 - playerPos.f_82481_) > maxDistanceFromPlayer) continue;
					int y = level.m_6924_(type, x, z);
					Renders.renderQuadColor(mat, new Vec3(x, y, z), new Vec3(x + 1, y, z), new Vec3(x + 1, y, z + 1), new Vec3(x, y, z + 1), options);
				}
			}
		}

		poseStack.m_85849_();
	}
	
}
