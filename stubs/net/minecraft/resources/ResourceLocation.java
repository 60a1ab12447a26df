// Stand-in for the game's ResourceLocation: namespace:path.
package net.minecraft.resources;

public class ResourceLocation {

	private final String namespace;
	private final String path;

	/**
	 * Unlike the game's, which throws on invalid characters, nothing is checked here.
	 */
	public ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static ResourceLocation withDefaultNamespace(String path) {
		return new ResourceLocation("minecraft", path);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation other && namespace.equals(other.namespace) && path.equals(other.path);
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
