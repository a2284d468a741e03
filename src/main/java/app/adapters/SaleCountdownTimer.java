/*
 * Counts down a deal's remaining time on its list row, ticking once per second. Each tick writes
 * the time as hours:minutes:seconds into the row's chronometer view after AppUtils digit
 * normalization.
 */
package app.adapters;

import android.os.CountDownTimer;
import android.widget.Chronometer;

import app.util.AppUtils;
import com.shop.ini.R;

import java.util.concurrent.TimeUnit;

public final class SaleCountdownTimer extends CountDownTimer {
    public final DealsDayListAdapter.DealsDayViewHolder viewHolder;

    public SaleCountdownTimer(DealsDayListAdapter.DealsDayViewHolder holder, long remainingMs) {
        super(remainingMs, 1000L);
        this.viewHolder = holder;
    }

    @Override
    public void onFinish() {
        this.cancel();
    }

    @Override
    public void onTick(long remainingMs) {
        long hours = TimeUnit.MILLISECONDS.toHours(remainingMs);
        // Hours are not wrapped at 24, so 90,061,000 ms shows as 25:01:01; minutes and seconds are
        // each taken modulo 60.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMs) % TimeUnit.HOURS.toMinutes(1L);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMs) % TimeUnit.MINUTES.toSeconds(1L);
        String tmp = String.format("%02d:%02d:%02d", hours, minutes, seconds);

        String formattedTime = AppUtils.helpers.normalizeDigits(tmp);
        ((Chronometer) viewHolder.itemView.findViewById(R.id.chronometer)).setText(formattedTime);
    }
}
