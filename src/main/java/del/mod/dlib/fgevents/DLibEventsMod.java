/*
 * Scans every loaded mod file during common setup for a dlib/events.json resource. The resource is
 * read straight from the file system when the mod is a directory and from the archive when its
 * path ends in .jar; other paths are skipped. The text goes to processEventsData, which turns each
 * listed class name into an instance registered with DEventManager. Failures are caught per mod
 * file, so one bad mod does not stop the search of the rest.
 */
package del.mod.dlib.fgevents;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import del.mod.dlib.DLib;
import del.mod.dlib.events.DEventManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.language.IModInfo;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DLibEventsMod
{
	@SubscribeEvent
	public static void onCommonSetup(final FMLCommonSetupEvent event) {
		DLib.LOGGER.info("Starting mod search");
		
		// Получаем все моды, загруженные модлоадером
		for (IModFileInfo modFile : ModList.get().getModFiles()) {
			DLib.LOGGER.info("Mod Search for mod ids: {}", modFile.getMods().stream()
							 .map(IModInfo::getModId).collect(Collectors.joining(", ")));
			
			// Получаем путь к .jar-файлу или директории мода
			Path modPath = modFile.getFile().getFilePath();
			
			try {
				if (Files.isDirectory(modPath)) {
					Path events = modPath.resolve("dlib/events.json");
					if (Files.exists(events)) {
						DLib.LOGGER.info("Mod Search (dir) found events.json data");
						processEventsData(Files.readString(events));
					}
					
				} else if (modPath.toString().endsWith(".jar")) {
					// Для .jar-файлов используем ZipEntry
					try (JarFile jar = new JarFile(modPath.toFile())) {
						ZipEntry entry = jar.getEntry("dlib/events.json");
						if (entry != null) {
							DLib.LOGGER.info("Mod Search (jar) found events.json data");
							
							// Читаем весь файл как строку
							try (InputStream is = jar.getInputStream(entry);
								 InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
								 BufferedReader reader = new BufferedReader(isr)) {
								
								StringBuilder content = new StringBuilder();
								String line;
								while ((line = reader.readLine()) != null) {
									// readLine strips line endings, so each line gets a newline
									// back before the text is parsed.
									content.append(line).append("\n");
								}
								
								processEventsData(content.toString());
							}
						}
					} catch (IOException e) {
						// Only I/O errors from opening or reading the jar land here; JSON and
						// reflection errors are logged inside processEventsData instead.
						DLib.LOGGER.info("Mod Search (jar) found events.json data error");
					}
				}
			} catch (Exception e) {
				DLib.LOGGER.error("Error in Mod Search: {}", e.getMessage(), e);
			}
		}
	}
	
	public static void processEventsData(String fileStr) {
		try {
			JsonObject json = JsonParser.parseString(fileStr).getAsJsonObject();
			// A missing "classes" key gives null here, so classes.size() throws and the whole file
			// is skipped through the catch below.
			JsonArray classes = json.getAsJsonArray("classes");
			
			List<String> classesList = new ArrayList<>();
			for (int i = 0; i < classes.size(); i++) {
				String value = classes.get(i).getAsString();
				classesList.add(value);
			}
			
			// All names are read first, so a non-string entry aborts before any registration. A
			// failure on one class still leaves the earlier ones registered and skips the later
			// ones.
			for (String className : classesList) {
				Class<?> clazz = Class.forName(className);
				// Each listed class needs a no-argument constructor that reflection can reach from
				// here.
				Object instance = clazz.getDeclaredConstructor().newInstance();
				DEventManager.register(instance);
			}
		} catch (Exception e) {
			DLib.LOGGER.error("Mod Search.Events error{}", e.getMessage(), e);
		}
	}
}
