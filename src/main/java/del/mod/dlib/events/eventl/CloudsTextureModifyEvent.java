/*
 * A distinct subclass, so listeners can subscribe to this texture case alone.
 */
package del.mod.dlib.events.eventl;

import net.minecraft.resources.ResourceLocation;

public class CloudsTextureModifyEvent extends ResourceLocationEvents {
	public CloudsTextureModifyEvent(ResourceLocation original) {
		super(original);
	}
}
