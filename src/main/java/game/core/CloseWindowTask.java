package game.core;

public final class CloseWindowTask implements Task {
	private final PendingTask next;

	CloseWindowTask(final PendingTask next) {
		this.next = next;
	}

	/**
	 * Sets the loading progress to 100, then runs the pending task. next must not be null.
	 */
	public final void execute() {
		Feedback.getInstance().setProgress(100);
		next.execute();
	}
}
