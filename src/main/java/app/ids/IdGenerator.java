/*
 * Holds one shared atomic counter starting at 1, which any thread can increment without locking.
 */
package app.ids;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
public static final AtomicInteger counter = new AtomicInteger(1);
}
