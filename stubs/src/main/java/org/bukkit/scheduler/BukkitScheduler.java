// Stand-in for the server's task scheduler: a task runs once the server's tick count has advanced
// by its delay. Tasks run on the thread that advances the ticks, the server's main thread.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private static final class Task {
		final Runnable runnable;
		final long dueTick;

		Task(Runnable runnable, long dueTick) {
			this.runnable = runnable;
			this.dueTick = dueTick;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	/** Runs the task after the delay in ticks; a delay of 0 runs it on the next tick. */
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(task, currentTick + Math.max(delay, 1)));
	}

	/** Advances the tick count one tick at a time, running each task that falls due. */
	public void advance(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			List<Task> due = new ArrayList<>();
			for (Task task : tasks) {
				if (task.dueTick <= currentTick) {
					due.add(task);
				}
			}
			tasks.removeAll(due);
			for (Task task : due) {
				task.runnable.run();
			}
		}
	}
}
