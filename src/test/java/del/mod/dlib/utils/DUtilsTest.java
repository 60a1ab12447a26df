/*
 * Checks that DUtils.getLootFromBlockBreak asks the loot table the block names, passes it the
 * level, the block state, the block's centre and the tool, and returns what the table gives. A
 * table is registered for stone only; it records every LootParams it is asked with, so the test
 * can inspect them in call order.
 */
package del.mod.dlib.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class DUtilsTest {

	@Test
	void asksTheBlocksLootTableWithStateAndOptionalTool() {
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = new ServerLevel(server);
		ResourceLocation tableId = new ResourceLocation("minecraft", "blocks/stone");
		BlockState state = new BlockState(new Block(tableId));
		BlockPos pos = new BlockPos(3, 70, -2);
		ItemStack pickaxe = new ItemStack("minecraft:iron_pickaxe", 1);
		List<LootParams> asked = new ArrayList<>();
		List<ItemStack> drops = List.of(new ItemStack("minecraft:cobblestone", 1));
		server.m_278653_().tables.put(tableId, new LootTable(params -> {
			asked.add(params);
			return drops;
		}));

		// The first call, with the pickaxe, is asked[0]; the second, without a tool, is asked[1].
		assertEquals(drops, DUtils.getLootFromBlockBreak(level, pos, state, pickaxe));
		assertEquals(drops, DUtils.getLootFromBlockBreak(level, pos, state, null));

		assertSame(state, asked.get(0).getParameter(LootContextParams.f_81461_));
		assertSame(pickaxe, asked.get(0).getParameter(LootContextParams.f_81463_));
		assertEquals(LootContextParamSets.f_81421_, asked.get(0).paramSet);
		assertSame(level, asked.get(0).level);
		Vec3 origin = asked.get(0).getParameter(LootContextParams.f_81460_);
		// The origin is the block's centre: (3, 70, -2) plus 0.5 on each axis gives (3.5, 70.5,
		// -1.5).
		assertEquals(List.of(3.5, 70.5, -1.5), List.of(origin.f_82479_, origin.f_82480_, origin.f_82481_));
		// Without a tool the game's empty stack stands in.
		assertSame(ItemStack.f_41583_, asked.get(1).getParameter(LootContextParams.f_81463_));
		// Another block's table is not asked.
		assertEquals(List.of(), DUtils.getLootFromBlockBreak(level, pos, new BlockState(new Block(new ResourceLocation("minecraft", "blocks/dirt"))), null));
		// Still two: the dirt call found no registered table and gave an empty list.
		assertEquals(2, asked.size());
	}
}
