/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute queues
 * a wrapper and starts it only when no task is active; each wrapper calls scheduleNext in a
 * finally block, so the next task starts even if one throws.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor
  implements Executor
{
  public Runnable activeTask;
  public final Executor delegate;
  public final ArrayDeque<Runnable> pendingTasks = new ArrayDeque<>();
  
  public SerialExecutor(Executor delegate)
  {
    this.delegate = delegate;
  }
  
  public synchronized void scheduleNext()
  {
    Runnable next = this.pendingTasks.poll();
    // A null activeTask marks the executor idle, which lets the next execute start work at once.
    this.activeTask = next;
    if (next != null) {
      this.delegate.execute(next);
    }
  }
  
  @Override
  public synchronized void execute(final Runnable task)
  {
    this.pendingTasks.offer(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          task.run();
        }
        finally
        {
          SerialExecutor.this.scheduleNext();
        }
      }
    });
    if (this.activeTask == null) {
      scheduleNext();
    }
  }
}
