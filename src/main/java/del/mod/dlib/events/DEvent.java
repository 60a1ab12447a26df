package del.mod.dlib.events;

/**
 * Base of every dlib event. A handler that sets it cancelled stops the handlers after it.
 */
public class DEvent {

	private boolean canceled = false;

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

}
