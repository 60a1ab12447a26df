// Stand-in for the game's LevelRenderer: the textures it reads for the sky, weather and border.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Only the texture ids are kept here; unlike the game's LevelRenderer, this stub draws nothing.
 */
public class LevelRenderer {
	private static final ResourceLocation f_109454_ = ResourceLocation.withDefaultNamespace("textures/environment/moon_phases.png");
	private static final ResourceLocation f_109455_ = ResourceLocation.withDefaultNamespace("textures/environment/sun.png");
	private static final ResourceLocation f_109456_ = ResourceLocation.withDefaultNamespace("textures/environment/clouds.png");
	private static final ResourceLocation f_109457_ = ResourceLocation.withDefaultNamespace("textures/environment/end_sky.png");
	private static final ResourceLocation f_109458_ = ResourceLocation.withDefaultNamespace("textures/misc/forcefield.png");
	private static final ResourceLocation f_109459_ = ResourceLocation.withDefaultNamespace("textures/environment/rain.png");
	private static final ResourceLocation f_109460_ = ResourceLocation.withDefaultNamespace("textures/environment/snow.png");
}
