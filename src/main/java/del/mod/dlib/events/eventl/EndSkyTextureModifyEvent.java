/*
 * A separate event type over the shared texture fields, targetable by itself.
 */
package del.mod.dlib.events.eventl;

import net.minecraft.resources.ResourceLocation;

public class EndSkyTextureModifyEvent extends ResourceLocationEvents {
	public EndSkyTextureModifyEvent(ResourceLocation original) {
		super(original);
	}
}
