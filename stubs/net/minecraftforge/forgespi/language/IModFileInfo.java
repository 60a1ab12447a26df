// Stand-in for Forge's IModFileInfo.
package net.minecraftforge.forgespi.language;

import java.util.List;

import net.minecraftforge.forgespi.locating.IModFile;

/**
 * Forge's interface has many more methods.
 */
public interface IModFileInfo {
	List<IModInfo> getMods();

	IModFile getFile();
}
