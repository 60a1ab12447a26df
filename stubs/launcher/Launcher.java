// The start: a short launcher that does the game's and Forge's part for dlib against the
// stand-ins. It loads the mod files, builds the mod, registers its subscribers, runs set-up, sets
// up a client in a small world, registers commands, then reads standard input: "/..." runs a typed
// command, "frame" renders one frame and prints what was drawn.
package launcher;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Launcher {

	/** Arguments: the paths of other mod files, folders or jars. dlib's own is target/dlib.jar. */
	public static void main(String[] args) throws Exception {
		List<Path> others = new ArrayList<>();
		for (String arg : args) others.add(Path.of(arg));
		CommandDispatcher<CommandSourceStack> dispatcher = start(Path.of(System.getProperty("dlib.modFile", "target/dlib.jar")), others);
		CommandSourceStack source = new CommandSourceStack(message -> System.out.println(message.getString()));

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (line.startsWith("/")) {
				try {
					dispatcher.execute(line.substring(1), source);
				} catch (CommandSyntaxException e) {
					System.out.println(e.getMessage());
				}
			} else if (line.trim().equals("frame")) {
				int vertices = 0;
				List<Tesselator.Draw> drawn = frame();
				for (Tesselator.Draw draw : drawn) {
					BufferBuilder.Vertex first = draw.vertices().get(0);
					String look = first.uv() != null ? "texture " + draw.texture()
							: "colour " + first.color().x + " " + first.color().y + " " + first.color().z + " " + first.color().w;
					System.out.println(draw.mode() + " " + draw.vertices().size() + " vertices, " + look);
					vertices += draw.vertices().size();
				}
				System.out.println("frame: " + drawn.size() + " draws, " + vertices + " vertices");
			} else if (!line.isBlank()) {
				System.out.println("Type /<command> or frame");
			}
		}
	}

	/** Everything the game does before the player types; gives the dispatcher commands go to. */
	public static CommandDispatcher<CommandSourceStack> start(Path own, List<Path> others) throws Exception {
		List<Path> files = new ArrayList<>(List.of(own));
		ModList.get().addModFile("dlib", own);
		for (Path other : others) {
			files.add(other);
			ModList.get().addModFile(other.getFileName().toString().replaceFirst("\\.jar$", ""), other);
		}
		// All mods share one class loader, as in the game.
		URL[] urls = new URL[files.size()];
		for (int i = 0; i < urls.length; i++) urls[i] = files.get(i).toUri().toURL();
		ClassLoader loader = new URLClassLoader(urls, Launcher.class.getClassLoader());
		Thread.currentThread().setContextClassLoader(loader);

		// As Forge does: build the @Mod class, then register each @Mod.EventBusSubscriber class of
		// the mod on its bus, for this client side.
		FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
		List<Class<?>> classes = classesOf(own, loader);
		for (Class<?> c : classes) {
			if (c.isAnnotationPresent(Mod.class)) c.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
		}
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
			}
		}
		context.getModEventBus().post(new FMLCommonSetupEvent());

		// A player in a small world whose six heightmaps differ.
		Minecraft.m_91087_().f_91073_ = new ClientLevel((type, x, z) -> 62 + 2 * type.ordinal() + Math.floorMod(x + z, 3));
		Minecraft.m_91087_().f_91074_ = new LocalPlayer(0.5, 70, 0.5);

		CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		return dispatcher;
	}

	private static List<Class<?>> classesOf(Path modFile, ClassLoader loader) throws Exception {
		Path root = Files.isDirectory(modFile) ? modFile : FileSystems.newFileSystem(modFile).getPath("/");
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> paths = Files.walk(root)) {
			for (Path p : paths.filter(p -> p.toString().endsWith(".class")).toList()) {
				String name = root.relativize(p).toString().replace('/', '.').replaceFirst("\\.class$", "");
				classes.add(Class.forName(name, false, loader));
			}
		}
		return classes;
	}

	/** Fires each stage of one frame with the camera at the player's eyes; gives what was drawn. */
	public static List<Tesselator.Draw> frame() {
		List<Tesselator.Draw> drawn = Tesselator.m_85913_().drawn;
		drawn.clear();
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		Camera camera = new Camera(new Vec3(player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_()));
		for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
			MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), camera, 1.0F));
		}
		return drawn;
	}
}
