/*
 * Holds original and a replaceable resourceLocation that starts equal to it.
 */
package del.mod.dlib.events.eventl;

import del.mod.dlib.events.DEvent;

import net.minecraft.resources.ResourceLocation;

/**
 * DEventManager.post matches the exact class, so base-type listeners miss subclass events.
 */
public class ResourceLocationEvents extends DEvent {

	public final ResourceLocation original;
	public ResourceLocation resourceLocation;

	public ResourceLocationEvents(ResourceLocation original) {
		this.original = original;
		this.resourceLocation = original;
	}

}
