// Stand-in for the game's Component: a translatable text, read from the lang file of the key's
// namespace (assets/<namespace>/lang/en_us.json) on the context class loader.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Component {

	private final String key;
	private final Object[] args;

	private Component(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static Component m_237110_(String key, Object... args) {
		return new Component(key, args);
	}

	/** The key itself where the lang file lacks it. */
	public String getString() {
		String lang = "assets/" + key.substring(0, Math.max(key.indexOf('.'), 0)) + "/lang/en_us.json";
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(lang)) {
			if (in == null) return key;
			Map<?, ?> texts = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
			Object text = texts.get(key);
			return text == null ? key : String.format(text.toString(), args);
		} catch (java.io.IOException e) {
			return key;
		}
	}
}
