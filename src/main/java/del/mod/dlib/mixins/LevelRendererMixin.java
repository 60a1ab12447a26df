/*
 * Hooks the client level renderer so DEventManager listeners can change precipitation decisions
 * and the textures of sun, moon, clouds, end sky, world border, rain and snow. It also replaces
 * star generation entirely. Each redirect builds an event seeded with the vanilla value, posts it,
 * then returns whatever the event's field holds afterwards. The shadowed static fields supply
 * those starting texture locations, and a new event is allocated on every redirected call.
 */
package del.mod.dlib.mixins;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import del.mod.dlib.events.DEventManager;
import del.mod.dlib.events.eventl.BiomeHasPrecipitationEvent;
import del.mod.dlib.events.eventl.BiomePrecipitationEvent;
import del.mod.dlib.events.eventl.CloudsTextureModifyEvent;
import del.mod.dlib.events.eventl.EndSkyTextureModifyEvent;
import del.mod.dlib.events.eventl.MoonTextureModifyEvent;
import del.mod.dlib.events.eventl.RainTextureModifyEvent;
import del.mod.dlib.events.eventl.SnowTextureModifyEvent;
import del.mod.dlib.events.eventl.SunTextureModifyEvent;
import del.mod.dlib.events.eventl.WorldBorderTextureModifyEvent;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin {
	
	/**
	 * Each shadowed location is handed as the starting value to exactly one redirect below; for
	 * example, f_109455_ goes to the sun event and f_109458_ to the world border event.
	 */
	@Shadow @Final private static ResourceLocation f_109458_;
	@Shadow @Final private static ResourceLocation f_109455_;
	@Shadow @Final private static ResourceLocation f_109454_;
	@Shadow @Final private static ResourceLocation f_109456_;
	@Shadow @Final private static ResourceLocation f_109457_;
	@Shadow @Final private static ResourceLocation f_109459_;
	@Shadow @Final private static ResourceLocation f_109460_;
	
	@Redirect(
		method = "renderSnowAndRain",
		at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/level/biome/Biome;hasPrecipitation()Z"
		)
	)
	private boolean hasPrecipitation(Biome biome) {
		// Replaces the hasPrecipitation call in renderSnowAndRain: the event starts with the
		// result of m_264473_, and whatever a listener leaves in event.precipitation decides the
		// branch.
		BiomeHasPrecipitationEvent event = new BiomeHasPrecipitationEvent(biome, biome.m_264473_());
		DEventManager.post(event);
		return event.precipitation;
	}

	@Redirect(
		method = "renderSnowAndRain",
		at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/level/biome/Biome;getPrecipitationAt(Lnet/minecraft/core/BlockPos;)Lnet/minecraft/world/level/biome/Biome$Precipitation;"
		)
	)
	private Biome.Precipitation getPrecipitationAt(Biome biome, BlockPos blockPos) {
		// Same pattern per block position: the starting value comes from m_264600_(blockPos), and
		// a listener may swap the returned precipitation type.
		BiomePrecipitationEvent event = new BiomePrecipitationEvent(biome, blockPos, biome.m_264600_(blockPos));
		DEventManager.post(event);
		return event.precipitation;
	}
	
	@Redirect(
		method = "renderSky",
		at = @At(
			value = "FIELD",
			target = "Lnet/minecraft/client/renderer/LevelRenderer;SUN_LOCATION:Lnet/minecraft/resources/ResourceLocation;"
		)
	)
	private ResourceLocation sunTexture() {
		// Fires on every read of SUN_LOCATION inside renderSky, so a listener can return a
		// different texture for each frame.
		SunTextureModifyEvent event = new SunTextureModifyEvent(f_109455_);
		DEventManager.post(event);
		return event.resourceLocation;
	}
	
	@Redirect(
		method = "renderSky",
		at = @At(
			value = "FIELD",
			target = "Lnet/minecraft/client/renderer/LevelRenderer;MOON_LOCATION:Lnet/minecraft/resources/ResourceLocation;"
		)
	)
	private ResourceLocation moonTexture() {
		// Fires on every read of MOON_LOCATION inside renderSky.
		MoonTextureModifyEvent event = new MoonTextureModifyEvent(f_109454_);
		DEventManager.post(event);
		return event.resourceLocation;
	}
	
	@Redirect(
		method = "renderClouds",
		at = @At(
			value = "FIELD",
			target = "Lnet/minecraft/client/renderer/LevelRenderer;CLOUDS_LOCATION:Lnet/minecraft/resources/ResourceLocation;"
		)
	)
	private ResourceLocation cloudsTexture() {
		CloudsTextureModifyEvent event = new CloudsTextureModifyEvent(f_109456_);
		DEventManager.post(event);
		return event.resourceLocation;
	}
	
	@Redirect(
		method = "renderEndSky",
		at = @At(
			value = "FIELD",
			target = "Lnet/minecraft/client/renderer/LevelRenderer;END_SKY_LOCATION:Lnet/minecraft/resources/ResourceLocation;"
		)
	)
	private ResourceLocation endSkyTexture() {
		// Fires on every read of END_SKY_LOCATION inside renderEndSky.
		EndSkyTextureModifyEvent event = new EndSkyTextureModifyEvent(f_109457_);
		DEventManager.post(event);
		return event.resourceLocation;
	}
	
	@Redirect(
		method = "renderWorldBorder",
		at = @At(
			value = "FIELD",
			target = "Lnet/minecraft/client/renderer/LevelRenderer;FORCEFIELD_LOCATION:Lnet/minecraft/resources/ResourceLocation;"
		)
	)
	private ResourceLocation forcefieldTexture() {
		WorldBorderTextureModifyEvent event = new WorldBorderTextureModifyEvent(f_109458_);
		DEventManager.post(event);
		return event.resourceLocation;
	}
	
	@Redirect(
		method = "renderSnowAndRain",
		at = @At(
			value = "FIELD",
			target = "Lnet/minecraft/client/renderer/LevelRenderer;RAIN_LOCATION:Lnet/minecraft/resources/ResourceLocation;"
		)
	)
	private ResourceLocation rainTexture() {
		// Rain and snow textures are redirected independently, though both reads happen inside
		// renderSnowAndRain.
		RainTextureModifyEvent event = new RainTextureModifyEvent(f_109459_);
		DEventManager.post(event);
		return event.resourceLocation;
	}
	
	@Redirect(
		method = "renderSnowAndRain",
		at = @At(
			value = "FIELD",
			target = "Lnet/minecraft/client/renderer/LevelRenderer;SNOW_LOCATION:Lnet/minecraft/resources/ResourceLocation;"
		)
	)
	private ResourceLocation snowTexture() {
		SnowTextureModifyEvent event = new SnowTextureModifyEvent(f_109460_);
		DEventManager.post(event);
		return event.resourceLocation;
	}
	
	@Inject(
		method = "drawStars",
		at = @At(
			value = "HEAD"
		),
		cancellable = true
	)
	private void drawStarsVertex(BufferBuilder pBuilder, CallbackInfoReturnable<BufferBuilder.RenderedBuffer> cir) {
		// A fresh random source is built from the constant 10842L on each call rather than kept in
		// a field.
		RandomSource randomsource = RandomSource.m_216335_(10842L);
		// The builder is started in QUADS mode, so every four vertices emitted below form one
		// star.
		pBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);
		// There are 1500 candidate points, but only those passing the length test below become
		// stars.
		for(int i = 0; i < 1500; ++i) {
			double dirX = randomsource.m_188501_() * 2.0F - 1.0F;
			double dirY = randomsource.m_188501_() * 2.0F - 1.0F;
			double dirZ = randomsource.m_188501_() * 2.0F - 1.0F;
			// The half size falls between 0.15 and 0.25 when the random value lies between 0 and
			// 1.
			double quadHalfSize = 0.15F + randomsource.m_188501_() * 0.1F;
			double lengthSq = dirX * dirX + dirY * dirY + dirZ * dirZ;
			// A point is kept only if it lies strictly inside the unit sphere and is not too close
			// to its centre. The upper bound avoids clustering toward cube corners after
			// normalising, and the lower bound avoids dividing by a near-zero length. For example,
			// (0.5, 0.5, 0.5) gives 0.75 and is kept, while (0.9, 0.9, 0.9) gives 2.43 and is
			// dropped.
			if (lengthSq < 1.0D && lengthSq > 0.01D) {
				// The variable is reused to hold the inverse length. For example, 0.75 becomes
				// 1/0.866 ≈ 1.155, which turns (0.5, 0.5, 0.5) into about (0.577, 0.577, 0.577).
				lengthSq = 1.0D / Math.sqrt(lengthSq);
				dirX *= lengthSq;
				dirY *= lengthSq;
				dirZ *= lengthSq;
				// Every star centre sits on a sphere of radius 100 around the camera origin.
				double posX = dirX * 100.0D;
				double posY = dirY * 100.0D;
				double posZ = dirZ * 100.0D;
				// These two angles orient the quad to face the centre: the yaw comes from atan2(x,
				// z) around the Y axis, and the tilt is the angle away from +Y.
				double angleXZ = Math.atan2(dirX, dirZ);
				double sinXZ = Math.sin(angleXZ);
				double cosXZ = Math.cos(angleXZ);
				double angleY = Math.atan2(Math.sqrt(dirX * dirX + dirZ * dirZ), dirY);
				double sinY = Math.sin(angleY);
				double cosY = Math.cos(angleY);
				// A random spin is applied per star so the quads are not all aligned the same way.
				double rotationAngle = randomsource.m_188500_() * Math.PI * 2.0D;
				double sinRot = Math.sin(rotationAngle);
				double cosRot = Math.cos(rotationAngle);

				// For j = 0..3, (j & 2) - 1 gives -1, -1, 1, 1 and ((j + 1) & 2) - 1 gives -1, 1,
				// 1, -1. The corners are therefore (-1,-1), (-1,1), (1,1), (1,-1) times the half
				// size, walked in loop order.
				for(int j = 0; j < 4; ++j) {
					double offsetX = ((j & 2) - 1) * quadHalfSize;
					double offsetY = ((j + 1 & 2) - 1) * quadHalfSize;
					// This is a plain 2D rotation of the corner by the star's random spin.
					double rotatedX = offsetX * cosRot - offsetY * sinRot;
					double rotatedY = offsetY * cosRot + offsetX * sinRot;
					// The 0.0 terms stand for a zero local depth, so after the tilt and then the
					// yaw the quad lies flat on the sphere's tangent plane.
					double finalY = rotatedX * sinY + 0.0D * cosY;
					double horizontal = 0.0D * sinY - rotatedX * cosY;
					double finalX = horizontal * sinXZ - rotatedY * cosXZ;
					double finalZ = rotatedY * sinXZ + horizontal * cosXZ;
					pBuilder.m_5483_(posX + finalX, posY + finalY, posZ + finalZ).m_5752_();
				}
			}
		}
		// Setting the return value on this cancellable head injection cancels the original
		// drawStars, so only this buffer is used.
		cir.setReturnValue(pBuilder.m_231175_());
	}
}
