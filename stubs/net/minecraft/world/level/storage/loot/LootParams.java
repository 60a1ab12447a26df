// Stand-in for the game's LootParams: the values a loot table is asked with.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {

	public final ServerLevel level;
	public final LootContextParamSet paramSet;
	private final Map<LootContextParam<?>, Object> params;

	private LootParams(ServerLevel level, LootContextParamSet paramSet, Map<LootContextParam<?>, Object> params) {
		this.level = level;
		this.paramSet = paramSet;
		this.params = params;
	}

	/** Null where the parameter was not given. */
	public <T> T getParameter(LootContextParam<T> param) {
		return (T) params.get(param);
	}

	public static class Builder {

		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();

		public Builder(ServerLevel level) {
			this.level = level;
		}

		public <T> Builder m_287286_(LootContextParam<T> param, T value) {
			params.put(param, value);
			return this;
		}

		/** Throws where a parameter the set requires was not given. */
		public LootParams m_287235_(LootContextParamSet paramSet) {
			if (!params.keySet().containsAll(paramSet.required())) {
				throw new IllegalArgumentException("Missing loot parameters for " + paramSet.name() + ": needs " + paramSet.required() + ", given " + params.keySet());
			}
			return new LootParams(level, paramSet, params);
		}
	}
}
