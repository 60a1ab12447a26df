/*
 * Lets dlib listeners replace the night vision scale the game computes, by hooking the static
 * getNightVisionScale at its return and handing its value through a NightVisionScaleModifyEvent on
 * DEventManager.
 */
package del.mod.dlib.mixins;

import del.mod.dlib.events.DEventManager;
import del.mod.dlib.events.eventl.NightVisionScaleModifyEvent;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

	/**
	 * The event starts from the scale the game computed, and the method returns whatever
	 * event.scale holds after posting.
	 */
	@Inject(
		method = "getNightVisionScale",
		at = @At(
			value = "RETURN"
		),
		cancellable = true
	)
	private static void nightVisionScale(LivingEntity livingEntity, float partialTick, CallbackInfoReturnable<Float> cir) {
		NightVisionScaleModifyEvent event = new NightVisionScaleModifyEvent(livingEntity, partialTick, cir.getReturnValue());
		// The post is synchronous, so every listener has run, or a cancelling one has stopped the
		// rest, before the scale is read back.
		DEventManager.post(event);
		// The scale is set even when no listener changes it, so in that case the game's own value
		// is returned unchanged.
		cir.setReturnValue(event.scale);
	}
}
