// Stand-in for Forge's ModList: the loaded mod files, each a folder or a jar.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.language.IModInfo;
import net.minecraftforge.forgespi.locating.IModFile;

public class ModList {

	private static final ModList INSTANCE = new ModList();

	private final List<IModFileInfo> modFiles = new ArrayList<>();

	public static ModList get() {
		return INSTANCE;
	}

	public List<IModFileInfo> getModFiles() {
		return modFiles;
	}

	/**
	 * Forge's ModList has no such method; here it is how mod files get listed.
	 */
	public void addModFile(String modId, Path path) {
		IModInfo mod = () -> modId;
		IModFile file = () -> path;
		modFiles.add(new IModFileInfo() {
			public List<IModInfo> getMods() {
				return List.of(mod);
			}

			public IModFile getFile() {
				return file;
			}
		});
	}
}
