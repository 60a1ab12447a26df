package del.mod.dlib;

import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import launcher.Launcher;

import net.minecraft.commands.CommandSourceStack;

/**
 * The game started once for all tests, as the launcher starts it: dlib from target/classes, then
 * jar mods whose events.json is broken or names a missing class, and a folder mod and a jar mod
 * each naming a listener.
 */
public final class TestGame {

	public static final String START_LOG;
	public static final List<String> FEEDBACK = new ArrayList<>();
	private static final CommandDispatcher<CommandSourceStack> DISPATCHER;

	static {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		try {
			Path mods = Files.createTempDirectory("mods");
			Path folder = Files.createDirectories(mods.resolve("foldermod/dlib"));
			Files.writeString(folder.resolve("events.json"), "{\"classes\": [\"del.mod.dlib.fgevents.ModStartTest$FolderListener\"]}");
			System.setErr(new PrintStream(log, true));
			DISPATCHER = Launcher.start(Path.of("target/classes"), List.of(
					jarMod(mods.resolve("broken.jar"), "{\"classes\": ["),
					jarMod(mods.resolve("missing.jar"), "{\"classes\": [\"no.such.Listener\"]}"),
					folder.getParent(),
					jarMod(mods.resolve("jarmod.jar"), "{\"classes\": [\"del.mod.dlib.fgevents.ModStartTest$JarListener\"]}")));
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		} finally {
			System.setErr(err);
		}
		START_LOG = log.toString();
	}

	private static Path jarMod(Path jar, String eventsJson) throws IOException {
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
			out.putNextEntry(new JarEntry("dlib/events.json"));
			out.write(eventsJson.getBytes());
		}
		return jar;
	}

	/** Runs a typed command; its feedback lands in FEEDBACK. */
	public static int run(String command) throws CommandSyntaxException {
		FEEDBACK.clear();
		return DISPATCHER.execute(command, new CommandSourceStack(message -> FEEDBACK.add(message.getString())));
	}

	public static List<Tesselator.Draw> frame() {
		return Launcher.frame();
	}
}
