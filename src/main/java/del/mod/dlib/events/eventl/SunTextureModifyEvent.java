/*
 * Inherits both texture fields; the separate class lets listeners target it.
 */
package del.mod.dlib.events.eventl;

import net.minecraft.resources.ResourceLocation;

public class SunTextureModifyEvent extends ResourceLocationEvents {
	public SunTextureModifyEvent(ResourceLocation original) {
		super(original);
	}
}
