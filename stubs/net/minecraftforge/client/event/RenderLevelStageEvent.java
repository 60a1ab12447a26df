// Stand-in for Forge's RenderLevelStageEvent: fired once for each stage of a frame.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {

	/**
	 * Forge has more stages, such as AFTER_TRANSLUCENT_BLOCKS, and no enum; this stub has these
	 * six only.
	 */
	public enum Stage { AFTER_SKY, AFTER_SOLID_BLOCKS, AFTER_ENTITIES, AFTER_PARTICLES, AFTER_WEATHER, AFTER_LEVEL }

	private final Stage stage;
	private final PoseStack poseStack;
	private final Camera camera;
	private final float partialTick;

	public RenderLevelStageEvent(Stage stage, PoseStack poseStack, Camera camera, float partialTick) {
		this.stage = stage;
		this.poseStack = poseStack;
		this.camera = camera;
		this.partialTick = partialTick;
	}

	public Stage getStage() {
		return stage;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public Camera getCamera() {
		return camera;
	}

	public float getPartialTick() {
		return partialTick;
	}
}
