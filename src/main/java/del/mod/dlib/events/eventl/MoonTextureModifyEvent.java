/*
 * Adds no fields; its own class lets handlers pick out this texture.
 */
package del.mod.dlib.events.eventl;

import net.minecraft.resources.ResourceLocation;

public class MoonTextureModifyEvent extends ResourceLocationEvents {
	public MoonTextureModifyEvent(ResourceLocation original) {
		super(original);
	}
}
