package del.mod.dlib;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(DLib.MOD_ID)
public class DLib
{
    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "dlib";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Forge builds this with the loading context. Registering this instance on the Forge bus lets
     * its annotated handlers receive game events.
     */
    public DLib(FMLJavaModLoadingContext context)
    {
        context.getModEventBus();

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);

    }

}
