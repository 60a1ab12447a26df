// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** An instance gives its @SubscribeEvent instance methods, a Class its static ones. */
	void register(Object target);

	void post(Event event);
}
