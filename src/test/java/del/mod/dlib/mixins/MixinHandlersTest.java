/*
 * Calls the LevelRendererMixin and GameRendererMixin handlers directly by reflection, with
 * arguments the game would pass, and compares what each returns with and without the Swapper
 * listener. Swapper replaces every texture, precipitation and night vision value, and records in
 * seen what each event carried, so a test can check both the result and what was posted.
 * bindShadows fills the mixin's fields from LevelRenderer once, before any test. After each test
 * unregister removes Swapper, so the next test's first calls see only the game's values.
 */
package del.mod.dlib.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexFormat;

import del.mod.dlib.events.DEventManager;
import del.mod.dlib.events.DSubscribeEvent;
import del.mod.dlib.events.eventl.BiomeHasPrecipitationEvent;
import del.mod.dlib.events.eventl.BiomePrecipitationEvent;
import del.mod.dlib.events.eventl.CloudsTextureModifyEvent;
import del.mod.dlib.events.eventl.EndSkyTextureModifyEvent;
import del.mod.dlib.events.eventl.MoonTextureModifyEvent;
import del.mod.dlib.events.eventl.NightVisionScaleModifyEvent;
import del.mod.dlib.events.eventl.RainTextureModifyEvent;
import del.mod.dlib.events.eventl.ResourceLocationEvents;
import del.mod.dlib.events.eventl.SnowTextureModifyEvent;
import del.mod.dlib.events.eventl.SunTextureModifyEvent;
import del.mod.dlib.events.eventl.WorldBorderTextureModifyEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Does Mixin's part: binds the shadowed statics and calls each handler where the game would. */
class MixinHandlersTest {

	/**
	 * LevelRendererMixin is abstract, so this empty anonymous subclass supplies an instance to
	 * pass as the invoke target.
	 */
	private static final LevelRendererMixin LEVEL_RENDERER = new LevelRendererMixin() {};

	/** Swaps every texture and precipitation for its own, and notes what it was handed. */
	public static class Swapper {
		final List<Object> seen = new ArrayList<>();

		/**
		 * Records the concrete event class and its original location, then sets a location named
		 * after that class, so the result shows which event produced it.
		 */
		private void swap(ResourceLocationEvents event) {
			seen.add(event.getClass());
			seen.add(event.original);
			event.resourceLocation = new ResourceLocation("test", event.getClass().getSimpleName());
		}

		@DSubscribeEvent void sun(SunTextureModifyEvent e) { swap(e); }
		@DSubscribeEvent void moon(MoonTextureModifyEvent e) { swap(e); }
		@DSubscribeEvent void clouds(CloudsTextureModifyEvent e) { swap(e); }
		@DSubscribeEvent void endSky(EndSkyTextureModifyEvent e) { swap(e); }
		@DSubscribeEvent void border(WorldBorderTextureModifyEvent e) { swap(e); }
		@DSubscribeEvent void rain(RainTextureModifyEvent e) { swap(e); }
		@DSubscribeEvent void snow(SnowTextureModifyEvent e) { swap(e); }

		@DSubscribeEvent
		void hasPrecipitation(BiomeHasPrecipitationEvent e) {
			seen.add(e.original);
			// Inverting the biome's own answer makes the result differ from the game's, whatever
			// that answer was.
			e.precipitation = !e.original;
		}

		@DSubscribeEvent
		void precipitation(BiomePrecipitationEvent e) {
			seen.add(e.original);
			e.precipitation = Biome.Precipitation.RAIN;
		}

		@DSubscribeEvent
		void nightVision(NightVisionScaleModifyEvent e) {
			seen.add(e.getLivingEntity());
			// The test reads this entry back as the partialTick argument.
			seen.add(e.getNanoTime());
			seen.add(e.getOriginal());
			e.scale = 0.25F;
		}
	}

	private final Swapper swapper = new Swapper();

	@BeforeAll
	static void bindShadows() throws Exception {
		// Each field the mixin declares is taken to be a static of the same name on LevelRenderer.
		// Its value is copied across, with access opened on both sides.
		for (Field shadow : LevelRendererMixin.class.getDeclaredFields()) {
			Field real = LevelRenderer.class.getDeclaredField(shadow.getName());
			real.setAccessible(true);
			shadow.setAccessible(true);
			shadow.set(null, real.get(null));
		}
	}

	@AfterEach
	void unregister() {
		DEventManager.unregister(swapper);
	}

	private static Object call(String handler, Object... args) throws Exception {
		return call(LevelRendererMixin.class, LEVEL_RENDERER, handler, args);
	}

	/**
	 * Takes the first declared method with that name, whatever its parameters, so handler names
	 * must be unique within a mixin. A null target serves a static handler.
	 */
	private static Object call(Class<?> mixin, Object target, String handler, Object... args) throws Exception {
		for (Method method : mixin.getDeclaredMethods()) {
			if (method.getName().equals(handler)) {
				method.setAccessible(true);
				return method.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(handler);
	}

	@Test
	void eachTextureReadPostsItsOwnEventFromTheGamesTexture() throws Exception {
		Map<String, Class<?>> handlers = Map.of("sunTexture", SunTextureModifyEvent.class, "moonTexture", MoonTextureModifyEvent.class,
				"cloudsTexture", CloudsTextureModifyEvent.class, "endSkyTexture", EndSkyTextureModifyEvent.class,
				"forcefieldTexture", WorldBorderTextureModifyEvent.class, "rainTexture", RainTextureModifyEvent.class,
				"snowTexture", SnowTextureModifyEvent.class);
		Map<String, String> gameTextures = Map.of("sunTexture", "environment/sun.png", "moonTexture", "environment/moon_phases.png",
				"cloudsTexture", "environment/clouds.png", "endSkyTexture", "environment/end_sky.png",
				"forcefieldTexture", "misc/forcefield.png", "rainTexture", "environment/rain.png", "snowTexture", "environment/snow.png");
		for (String handler : handlers.keySet()) {
			ResourceLocation game = ResourceLocation.withDefaultNamespace("textures/" + gameTextures.get(handler));
			// Without Swapper the handler returns the game's own texture.
			assertEquals(game, call(handler), handler);

			DEventManager.register(swapper);
			// With Swapper the handler returns the location named after this handler's event
			// class, and seen holds that class followed by the game's texture as the original.
			assertEquals(new ResourceLocation("test", handlers.get(handler).getSimpleName()), call(handler), handler);
			assertEquals(List.of(handlers.get(handler), game), swapper.seen, handler);
			DEventManager.unregister(swapper);
			// Cleared so that the next handler's check of seen starts empty.
			swapper.seen.clear();
		}
	}

	@Test
	void precipitationStartsFromTheBiomeAndTakesTheListenersChange() throws Exception {
		Biome snowy = new Biome(true, -0.5F);
		BlockPos pos = new BlockPos(1, 64, 2);
		// Without listeners the biome's own answers come back: precipitation true and SNOW at this
		// position.
		assertEquals(true, call("hasPrecipitation", snowy));
		assertEquals(Biome.Precipitation.SNOW, call("getPrecipitationAt", snowy, pos));

		DEventManager.register(swapper);
		assertEquals(false, call("hasPrecipitation", snowy));
		assertEquals(Biome.Precipitation.RAIN, call("getPrecipitationAt", snowy, pos));
		// Swapper was handed the game's values as originals, in call order.
		assertEquals(List.of(true, Biome.Precipitation.SNOW), swapper.seen);
	}

	@Test
	void starsAreTheModsOwnQuadsAtRadius100() throws Exception {
		CallbackInfoReturnable<BufferBuilder.RenderedBuffer> first = new CallbackInfoReturnable<>("drawStars", true);
		// The handler builds the stars itself, stores the buffer as the return value and cancels
		// the callback, which replaces the game's own star drawing.
		call("drawStarsVertex", new BufferBuilder(), first);
		BufferBuilder.RenderedBuffer stars = first.getReturnValue();
		assertTrue(first.isCancelled());
		assertEquals(VertexFormat.Mode.QUADS, stars.mode());
		// More than 1000 * 4 / 2 = 2000 vertices, in whole quads.
		assertTrue(stars.vertices().size() > 1000 * 4 / 2 && stars.vertices().size() % 4 == 0, "" + stars.vertices().size());
		for (int q = 0; q < stars.vertices().size(); q += 4) {
			Vector3f centre = new Vector3f();
			for (int j = 0; j < 4; j++) centre.add(stars.vertices().get(q + j).pos());
			// Each quad's centre lies within 1e-3 of radius 100, and each corner within 0.1 of it,
			// so the stars are small quads on a sphere of radius 100 about the origin.
			assertEquals(100, centre.div(4).length(), 1e-3);
			for (int j = 0; j < 4; j++) assertEquals(100, stars.vertices().get(q + j).pos().length(), 0.1);
		}

		CallbackInfoReturnable<BufferBuilder.RenderedBuffer> second = new CallbackInfoReturnable<>("drawStars", true);
		call("drawStarsVertex", new BufferBuilder(), second);
		// A second call yields the same vertices, so the star placement repeats from call to call.
		assertEquals(stars.vertices(), second.getReturnValue().vertices());
	}

	@Test
	void nightVisionScaleIsPostedAndTheListenersScaleReturned() throws Exception {
		LocalPlayer player = new LocalPlayer(0, 64, 0);
		float game = GameRenderer.getNightVisionScale(player, 0.5F);
		// The game's value is computed first and placed in the callback, where the handler reads
		// it as the original.
		CallbackInfoReturnable<Float> cir = new CallbackInfoReturnable<>("getNightVisionScale", true, game);
		DEventManager.register(swapper);
		// The handler is static, so the target is null.
		call(GameRendererMixin.class, null, "nightVisionScale", player, 0.5F, cir);
		assertEquals(0.25F, cir.getReturnValue());
		assertEquals(List.of(player, 0.5F, game), swapper.seen);
	}
}
