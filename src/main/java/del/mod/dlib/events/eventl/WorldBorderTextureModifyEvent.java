/*
 * A distinct subclass with no added fields, so listeners can subscribe to this one.
 */
package del.mod.dlib.events.eventl;

import net.minecraft.resources.ResourceLocation;

public class WorldBorderTextureModifyEvent extends ResourceLocationEvents  {
	public WorldBorderTextureModifyEvent(ResourceLocation original) {
		super(original);
	}
}
