/*
 * Event carrying a living entity, a time value and an original night-vision scale; handlers change
 * the public scale field.
 */
package del.mod.dlib.events.eventl;

import del.mod.dlib.events.DEvent;

import net.minecraft.world.entity.LivingEntity;

public class NightVisionScaleModifyEvent extends DEvent {

	private final LivingEntity livingEntity;
	private final float nanoTime;
	private final float original;
	public float scale;

	public NightVisionScaleModifyEvent(LivingEntity livingEntity, float nanoTime, float original) {
		this.livingEntity = livingEntity;
		this.nanoTime = nanoTime;
		this.original = original;
		// Copied so that an event no handler touches yields the original scale.
		this.scale = original;
	}

	public LivingEntity getLivingEntity() {
		return livingEntity;
	}

	public float getNanoTime() {
		return nanoTime;
	}

	public float getOriginal() {
		return original;
	}

}
