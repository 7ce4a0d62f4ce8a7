/*
 * Orders Runnables by an integer read from CounterBase.counter, either directly or through a
 * WrappedRunnable's wrapped object, with smaller values first. A null runnable, an empty wrapper
 * or any other type gets Integer.MAX_VALUE and sorts last.
 */
package unnamed;

import java.util.Comparator;

public final class PriorityComparator implements Comparator<Runnable>
{
    public static int getPriority(Runnable runnable)
    {
        int priority;
        if (runnable == null)
        {
            priority = Integer.MAX_VALUE;
        }
        else
        {
            if (runnable instanceof WrappedRunnable)
            {
                // The wrapped object is cast to CounterBase without a check, so a wrapper around
                // any other type throws ClassCastException.
                CounterBase wrapped = (CounterBase) ((WrappedRunnable) runnable).getWrapped();
                if (wrapped == null)
                {
                    priority = Integer.MAX_VALUE;
                }
                else
                {
                    priority = wrapped.counter;
                }
            }
            else if (runnable instanceof CounterBase)
            {
                CounterBase counterBase = (CounterBase) runnable;
                priority = counterBase.counter;
            }
            else
            {
                Logger.log(6, "PriorityComparator", "Unknown runnable class: " + runnable.getClass().getName());
                priority = Integer.MAX_VALUE;
            }
        }
        return priority;
    }

    public PriorityComparator()
    {
        super();
    }

    public final int compare(Runnable runnable, Runnable other)
    {
        int priorty1 = getPriority(runnable);
        int priorty2 = getPriority(other);

        // Comparing with < and > avoids the overflow that subtraction would cause: MAX_VALUE minus
        // a negative counter wraps to a negative number and would invert the order.
        if (priorty1 < priorty2)
        {
            return -1;
        }

        if (priorty1 > priorty2)
        {
            return 1;
        }

        // Two nulls, two unknown types, or any two runnables with the same counter compare as
        // equal.
        return 0;
    }
}
