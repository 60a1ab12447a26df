// Stand-in for Forge's IModInfo.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
	String getModId();
}
