// Stand-in for the game's GameRenderer: its shaders and its night vision scale.
package net.minecraft.client.renderer;

import net.minecraft.world.entity.LivingEntity;

public class GameRenderer {

	private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
	private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");

	public static ShaderInstance m_172811_() {
		return POSITION_COLOR;
	}

	public static ShaderInstance m_172817_() {
		return POSITION_TEX;
	}

	/** The stand-in has no potion effects, so night vision is always at full strength. */
	public static float getNightVisionScale(LivingEntity entity, float partialTick) {
		return 1.0F;
	}
}
