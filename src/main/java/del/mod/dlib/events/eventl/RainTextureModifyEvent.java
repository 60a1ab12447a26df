/*
 * Subclass with no extra state, so listeners can target this texture alone.
 */
package del.mod.dlib.events.eventl;

import net.minecraft.resources.ResourceLocation;

public class RainTextureModifyEvent extends ResourceLocationEvents {
	public RainTextureModifyEvent(ResourceLocation original) {
		super(original);
	}
}
