package del.mod.dlib.dtl;

import del.mod.dlib.types.DColor;

public class DbgHeightmapView {

	/**
	 * Off by default.
	 */
	public static boolean enabled = false;

	/**
	 * Public mutable statics shared by all users. Each Wg color is a darker shade of its plain
	 * counterpart.
	 */
	public static DColor worldSurfaceWg = DColor.rgb(0.2f, 0.6f, 0.2f);
	public static DColor worldSurface = DColor.rgb(0.3f, 0.7f, 0.3f);
	public static DColor oceanFloorWg = DColor.rgb(0f, 0.2f, 0.5f);
	public static DColor oceanFloor = DColor.rgb(0f, 0.3f, 0.7f);
	public static DColor motionBlocking = DColor.rgb(0.5f, 0.35f, 0.1f);
	public static DColor motionBlockingNoLeaves = DColor.rgb(0.4f, 0.3f, 0.1f);

	public static float maxDistanceFromPlayer = 12;
	
}
