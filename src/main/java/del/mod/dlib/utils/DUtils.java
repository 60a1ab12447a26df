package del.mod.dlib.utils;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class DUtils {

    /**
     * Returns the stacks the loot table yields for this state at this position and optional tool.
     */
    public static List<ItemStack> getLootFromBlockBreak(ServerLevel level, BlockPos pos, BlockState state, ItemStack tool) {
        LootTable lootTable = level.m_7654_()
                .m_278653_()
                .m_278676_(state.m_60734_().m_60589_());

        LootParams.Builder params = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81461_, state)
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos));

        // The block set requires a tool, so a null tool is asked as the empty stack.
        params.m_287286_(LootContextParams.f_81463_, tool != null ? tool : ItemStack.f_41583_);

        return lootTable.m_287195_(params.m_287235_(LootContextParamSets.f_81421_));
    }
}
