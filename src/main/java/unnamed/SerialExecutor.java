package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor
  implements Executor
{
  public Runnable activeTask;
  public final Executor delegate;
  public final ArrayDeque<Runnable> pendingTasks = new ArrayDeque<>();
  
  public SerialExecutor(Executor paramExecutor)
  {
    this.delegate = paramExecutor;
  }
  
  public synchronized void scheduleNext()
  {
    Runnable localRunnable = this.pendingTasks.poll();
    this.activeTask = localRunnable;
    if (localRunnable != null) {
      this.delegate.execute(localRunnable);
    }
  }
  
  @Override
  public synchronized void execute(final Runnable paramRunnable)
  {
    this.pendingTasks.offer(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          paramRunnable.run();
          return;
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
