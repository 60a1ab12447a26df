/*
 * Its own event class, so handlers for this texture run separately.
 */
package del.mod.dlib.events.eventl;

import net.minecraft.resources.ResourceLocation;

public class SnowTextureModifyEvent extends ResourceLocationEvents  {
	public SnowTextureModifyEvent(ResourceLocation original) {
		super(original);
	}
}
