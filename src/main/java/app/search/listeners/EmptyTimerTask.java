/*
 * A TimerTask whose run method does nothing when the timer fires.
 */
package app.search.listeners;

import java.util.TimerTask;

public final class EmptyTimerTask extends TimerTask {

    @Override
    public void run()
    {
    }
}
