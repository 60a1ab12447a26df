/*
 * An empty parent shared by both biome precipitation events; it adds nothing to DEvent.
 */
package del.mod.dlib.events.eventl;

import del.mod.dlib.events.DEvent;

public class WeatherRenderEvents extends DEvent {}
