package del.mod.dlib;

import com.mojang.logging.LogUtils;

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
     * Forge builds this with the loading context. This class has no event handlers, so it is not
     * registered on the Forge bus; the subscriber classes register through their annotation.
     */
    public DLib(FMLJavaModLoadingContext context)
    {
        context.getModEventBus();
    }

}
